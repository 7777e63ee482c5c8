package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

import java.util.List;

/**
 * Response model of index?orgid=: the home page banners and its three tiles.
 */
public class HomeModule extends CommonModule {

    private IndexBean index;

    public IndexBean getIndex() {
        return index;
    }

    public static class IndexBean {

        private List<BannerBean> banner;
        private PlaceBean place1;
        private PlaceBean place2;
        private PlaceBean place3;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public PlaceBean getPlace1() {
            return place1;
        }

        public PlaceBean getPlace2() {
            return place2;
        }

        public PlaceBean getPlace3() {
            return place3;
        }

        public static class BannerBean {

            private String image;
            private String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class PlaceBean {

            private String image;
            private String url;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

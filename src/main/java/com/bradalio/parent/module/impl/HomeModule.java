/*
 * Describes the home page as one index object with a banner list and three single tiles. The list
 * and the tiles share BannerBean, so a change to it reshapes both.
 */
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
        /**
         * Each place is one object, not a list, and is null if the response leaves it out.
         */
        private BannerBean place1;
        private BannerBean place2;
        private BannerBean place3;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public BannerBean getPlace1() {
            return place1;
        }

        public BannerBean getPlace2() {
            return place2;
        }

        public BannerBean getPlace3() {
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
    }
}

package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.module.impl.HomeModule;
import com.bradalio.parent.ui.BaseView;

import java.util.List;

/**
 * Home screen callbacks. loadDefaultOrgHome and loadOwnOrgHome are declared here in addition to
 * BaseView's members.
 */
public interface HomeView extends BaseView {

    /**
     * totalCount arrives as a String beside the HomeModule data.
     */
    public  void showHome(HomeModule data,String totalCount);

    //显示banners
    public void showBanners(List<HomeModule.IndexBean.BannerBean> banners);

    public void showBabyDetail(BabyDetailModule data);

    public void loadDefaultOrgHome();

    public void loadOwnOrgHome();
}

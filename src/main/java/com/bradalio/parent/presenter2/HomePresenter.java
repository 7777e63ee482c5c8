package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.CheckCookieRequest;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.module.impl.HomeModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.HomeView;
import com.bradalio.parent.util.Logger;

public class HomePresenter extends BasePresenter<HomeView> {

    //首页接口
    public void loadHome(int index) {
        HttpClient.getInstance().execute(new GetNormalRequest(ApiUrls.indexUrl(index),HomeModule.class), new ResponseCallback<HomeModule>() {
            @Override
            public void onSuccess(HomeModule response, String msg) {

                if(null != getView() && response.getIndex().getBanner().size() != 0){
                    getView().showHome(response,"");

                    Logger.debug("Login", "ad");
                }

            }

            @Override
            public void onFailure(int code, String msg) {

                Logger.debug("Login", "errorad");
            }
        });
    }


    //banner
    public  void  loadBanner(int index){

        HttpClient.getInstance().execute(new GetNormalRequest(ApiUrls.indexUrl(index),HomeModule.class),new ResponseCallback<HomeModule >() {
            @Override
            public void onSuccess(HomeModule response, String msg) {
                if(null != getView() && response.getIndex().getBanner().size() != 0)
                {
                    getView().showBanners(response.getIndex().getBanner());
                    Logger.debug("Login", "banner");

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.debug("Login", "errorbanner");

            }
        });

    }

    public void  checkCookie() {
        HttpClient.getInstance().execute(new CheckCookieRequest(), new ResponseCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                getView().hideLoading2();

            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showLoading();


            }
        });


    }

    //宝贝详情接口
    public void loadBabyDetail() {
        HttpClient.getInstance().execute(new GetNormalRequest("http://203.0.113.10:8080/tuoguan/v1/user/student", BabyDetailModule.class), new ResponseCallback<BabyDetailModule>() {
            @Override
            public void onSuccess(BabyDetailModule response, String msg) {
                if(response != null){
                    getView().showBabyDetail(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

/*
 * Drives the home screen with four independent requests whose results go to a HomeView: the index
 * data for an organisation, the banner list from that same index response, a cookie check that
 * selects which organisation's home the view loads, and the student detail. Each callback reads
 * getView afresh and does nothing once the view is detached. The requests share no state, so their
 * callbacks may run in any order.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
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
    public void loadHome(int orgId) {
        // Passes the whole HomeModule with an empty second argument. Failures are only logged, so
        // the view gets no error callback.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.indexUrl(orgId),HomeModule.class), new HttpCallback<HomeModule>() {
            @Override
            public void onSuccess(HomeModule response, String msg) {

                if(null != getView()){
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
    public  void  loadBanner(int orgId){

        // Uses the same index URL as loadHome but forwards only the banner list, and only when the
        // list has at least one entry. An empty list leaves the view's current banners in place.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.indexUrl(orgId),HomeModule.class),new HttpCallback<HomeModule >() {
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
        // Both outcomes end in a view call: a valid session leads to loadOwnOrgHome, and any
        // failure, whatever its code, leads to loadDefaultOrgHome.
        HttpManager.getInstance().execute(new CheckCookieRequest(), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                if(null != getView()){
                    getView().loadOwnOrgHome();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().loadDefaultOrgHome();
                }


            }
        });


    }

    //宝贝详情接口
    public void loadBabyDetail() {
        // Requests BASE_URL plus user/student and forwards the response only when it is non-null.
        // Failures are ignored.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "user/student", BabyDetailModule.class), new HttpCallback<BabyDetailModule>() {
            @Override
            public void onSuccess(BabyDetailModule response, String msg) {
                if(response != null && null != getView()){
                    getView().showBabyDetail(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

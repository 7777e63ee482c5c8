package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.AccessTokenModule;
import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.RealTimeCareView;
import com.bradalio.parent.util.Logger;

public class RealTimeCarePresenter extends BasePresenter<RealTimeCareView> {

    public void loadRealTimeCare(int id) {
        HttpClient.getInstance().execute(new GetNormalRequest(ApiUrls.monitorUrl(id), RealTimeCareModule.class), new ResponseCallback<RealTimeCareModule>() {
            @Override
            public void onSuccess(RealTimeCareModule response, String msg) {
                if(null != getView() && response.getMonitors().size() != 0){
                    getView().showRealTimeCare(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showToast(msg);
                }
            }
        });


    }


    public void loadAccessToken() {
        HttpClient.getInstance().execute(new GetNormalRequest("http://203.0.113.10:8080/tuoguan/v1/user/student/monitor/accesstoken", AccessTokenModule.class), new ResponseCallback<AccessTokenModule>() {
            @Override
            public void onSuccess(AccessTokenModule response, String msg) {
                if(null != response.getAccessToken()){
                    getView().showMessage3(response.getAccessToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.debug("TAG", code + ":" + msg);

            }
        });

    }
}

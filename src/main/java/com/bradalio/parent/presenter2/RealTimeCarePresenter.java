/*
 * Serves the live monitoring screen with two separate requests: the student's monitor list and an
 * access token. Each result reaches the view through its own method. The two requests share no
 * state and may finish in either order.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.AccessTokenModule;
import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.RealTimeCareView;
import com.bradalio.parent.util.Logger;

public class RealTimeCarePresenter extends BasePresenter<RealTimeCareView> {

    public void loadRealTimeCare(int studentId) {
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.monitorUrl(studentId), RealTimeCareModule.class), new HttpCallback<RealTimeCareModule>() {
            @Override
            public void onSuccess(RealTimeCareModule response, String msg) {
                // An empty monitor list counts as nothing to show, so showRealTimeCare runs only
                // when there is at least one monitor. A failure shows the server's message as a
                // toast.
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
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "user/student/monitor/accesstoken", AccessTokenModule.class), new HttpCallback<AccessTokenModule>() {
            @Override
            public void onSuccess(AccessTokenModule response, String msg) {
                // A response without a token is ignored. Failures are only logged as code, colon
                // and message, so code 401 with message m logs 401:m.
                if(null != response.getAccessToken() && null != getView()){
                    getView().showAccessToken(response.getAccessToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.debug("TAG", code + ":" + msg);

            }
        });

    }
}

/*
 * Fetches a student's pick-up status for one date from ApiUrls.statusUrl and gives the parsed
 * module to the view.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.PickUpManageModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.PickUpManageView;

public class PickUpPresenter extends  BasePresenter<PickUpManageView> {
    /**
     * The date string goes straight into the URL builder, so its format is whatever the caller and
     * ApiUrls agree on. On failure the view is not called.
     */
    public void loadPickUpManage(int studentId, String date) {
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.statusUrl(studentId,date), PickUpManageModule.class), new HttpCallback<PickUpManageModule>() {
            @Override
            public void onSuccess(PickUpManageModule response, String msg) {
                if(null != getView()){
                    getView().showPickUpManage(response);
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

/*
 * Requests the current user's student list from BASE_URL plus user/student and hands it to a
 * loading view.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.BabyDetailLoadView;

public class StudentListPresenter extends BasePresenter<BabyDetailLoadView> {

    public void loadStudentDetail() {
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "user/student", BabyDetailModule.class), new HttpCallback<BabyDetailModule>() {
            @Override
            public void onSuccess(BabyDetailModule response, String msg) {
                if (response != null ) {
                    // The response is forwarded only when it is non-null, its student list is not
                    // empty and the view is attached. A failure changes nothing, so the view keeps
                    // what it last showed.
                    if((response.getStudent().size()) != 0 && null != getView()){
                        getView().showBabyDetail(response);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

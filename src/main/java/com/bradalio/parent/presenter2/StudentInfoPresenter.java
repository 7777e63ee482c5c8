package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.BabyDetailSyncView;

public class StudentInfoPresenter extends  BasePresenter<BabyDetailSyncView>   {
    public void loadStudentDetailList() {
        HttpClient.getInstance().execute(new GetNormalRequest("http://203.0.113.10:8080/tuoguan/v1/user/student", BabyDetailModule.class), new ResponseCallback<BabyDetailModule>() {
            @Override
            public void onSuccess(BabyDetailModule response, String msg) {
                if (response != null ) {
                    if(response.getStudent().size() != 0){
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

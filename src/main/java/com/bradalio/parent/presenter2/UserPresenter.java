package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.MyUserModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.TextPairView;

public class UserPresenter extends  BasePresenter<TextPairView> {

    public void loadUser() {
         HttpClient.getInstance().execute(new GetNormalRequest("http://203.0.113.10:8080/tuoguan/v1/user", MyUserModule.class), new ResponseCallback<MyUserModule>() {
            @Override
            public void onSuccess(MyUserModule response, String msg) {
                getView().showPair(response.getUser().getAvatar(),response.getUser().getUsername());

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }



}

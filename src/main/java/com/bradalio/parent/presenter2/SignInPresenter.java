package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.PostNormalRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.ToggleView;

/**
 * 考勤
 */

public class SignInPresenter extends BasePresenter<ToggleView>  {
    public boolean signIn() {
        HttpClient.getInstance().execute(new PostNormalRequest("http://203.0.113.10:8080/tuoguan/v1/user/sign", null, CommonModule.class), new ResponseCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                getView().showToggle(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showToggle(false);

            }
        });

        return true;
    }
}

package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.ForgetPasswordRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.LoadingView;

public class ForgetPasswordPresenter extends  BasePresenter<LoadingView> {




    public void forgetPassword(String username, String password) {
        HttpClient.getInstance().execute(new ForgetPasswordRequest(username, password), new ResponseCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {


                getView().showToast("密码已修改");
                getView().showLoading();

            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showToast(msg);

            }
        });
    }
}

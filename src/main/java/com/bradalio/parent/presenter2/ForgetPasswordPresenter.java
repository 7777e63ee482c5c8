/*
 * Sends a password change request and reports the outcome to a loading view: success shows a fixed
 * toast and then showPasswordChanged, while failure shows the server's own message as a toast.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.ForgetPasswordRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.LoadingView;

public class ForgetPasswordPresenter extends  BasePresenter<LoadingView> {




    /**
     * The request takes the new password first and the old one second. Each callback checks
     * getView again because the response can arrive after detachView, and then nothing is updated.
     */
    public void forgetPassword(String newPassword, String oldPassword) {
        HttpManager.getInstance().execute(new ForgetPasswordRequest(newPassword, oldPassword), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {

                if(null != getView()){
                    getView().showToast("密码已修改");
                    getView().showPasswordChanged();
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
}

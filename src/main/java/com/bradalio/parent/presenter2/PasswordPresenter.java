/*
 * Handles a password reset by verification code in three calls. sendVerificationCode asks the
 * server to send a code to a phone number, buildResetParams packs the code, username and new
 * password into a map, and submitNewPassword posts that map. The calls share no state, so the
 * caller must supply the code the user received when it builds the map.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.http.PostNormalRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.EmptyStateView;

import java.util.HashMap;

public class PasswordPresenter extends  BasePresenter<EmptyStateView> {
    public void sendVerificationCode(String phone) {
        // Both callbacks are empty, so the view learns nothing about whether the code was sent.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.verificationCodeUrl(phone), CommonModule.class), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {


            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * The keys must match what the user/password/forget endpoint reads. A null argument is stored
     * as a null value, because HashMap allows null values.
     */
    public HashMap<String,Object> buildResetParams(String code, String username, String password){
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("username",username);
        params.put("password",password);
        return params;
    }

    public void submitNewPassword(HashMap<String, Object> params) {
        // Shows a fixed toast for success and a fixed toast for failure, so the server's own
        // failure message is never displayed.
        HttpManager.getInstance().execute(new PostNormalRequest(ApiUrls.BASE_URL + "user/password/forget",params,CommonModule.class), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                if(null != getView()){
                    getView().showToast("密码修改成功");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showToast("密码修改失败");
                }

            }
        });
    }
}

/*
 * Logs a user in, stores the name that succeeded under the lastLoginName preference, and reports
 * either the user info or the error message to the view. getLastLoginName reads that same
 * preference back from the given context.
 */
package com.bradalio.parent.presenter2;

import android.content.Context;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.db_module.UserInfo;
import com.bradalio.parent.module.http.LoginRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.view.UserInfoView;
import com.bradalio.parent.util.Logger;
import com.bradalio.parent.util.PrefsUtils;

public class LoginPresenter extends BasePresenter<UserInfoView> {
    public void login(final String username, String password) {
        HttpManager.getInstance().execute(new LoginRequest(username, password), new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response, String msg) {
                // The name is saved before the view check, so it is stored even if the view was
                // detached while the request ran. A failed login leaves the name stored earlier
                // unchanged.
                PrefsUtils.setPref("lastLoginName", username, BaseApplication.getInstance());
                if(null != getView()){
                    getView().showUserInfo(response, msg);
                }

                Logger.debug("Login",response.getUser().toString());
            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showError(msg);
                }
                Logger.debug("Login",msg);
            }
        });
    }

    public String getLastLoginName(Context context){

        return PrefsUtils.getPref("lastLoginName", context);
    }
}

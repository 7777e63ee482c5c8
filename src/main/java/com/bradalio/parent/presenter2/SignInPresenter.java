/*
 * Posts a sign-in with no parameters to user/sign and reports the outcome to a toggle view: true
 * on success, false on failure.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.PostNormalRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.ToggleView;

/**
 * 考勤
 */

public class SignInPresenter extends BasePresenter<ToggleView>  {
    public boolean signIn() {
        HttpManager.getInstance().execute(new PostNormalRequest(ApiUrls.BASE_URL + "user/sign", null, CommonModule.class), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                if(null != getView()){
                    getView().showSignInResult(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showSignInResult(false);
                }

            }
        });

        // This value is returned before the request finishes and does not depend on it. The actual
        // outcome arrives later through showSignInResult.
        return true;
    }
}

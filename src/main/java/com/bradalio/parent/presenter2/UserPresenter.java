/*
 * Loads the current user from BASE_URL plus user and shows the avatar and username as a text pair.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.MyUserModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.TextPairView;

public class UserPresenter extends  BasePresenter<TextPairView> {

    public void loadUser() {
         // showPair receives the avatar first and the username second. A failed request is
         // ignored, so the view keeps its earlier text.
         HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "user", MyUserModule.class), new HttpCallback<MyUserModule>() {
            @Override
            public void onSuccess(MyUserModule response, String msg) {
                if(null != getView()){
                    getView().showPair(response.getUser().getAvatar(),response.getUser().getUsername());
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }



}

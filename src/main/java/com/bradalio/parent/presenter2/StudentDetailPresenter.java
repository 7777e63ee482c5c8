/*
 * Loads the current user's student details from BASE_URL plus user/student for a baby detail view.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.BabyDetailView;

/**
 * 宝贝详情的presenter
 */

public class StudentDetailPresenter extends BasePresenter<BabyDetailView> {

     public void loadStudentDetail() {
         // The response is shown only when it is non-null and the view is still attached. Unlike
         // the list presenters, an empty student list is still passed on. Failures are ignored.
         HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "user/student", BabyDetailModule.class), new HttpCallback<BabyDetailModule>() {
             @Override
             public void onSuccess(BabyDetailModule response, String msg) {
                 if (response != null && null != getView()) {
                     getView().showBabyDetail(response);
                 }
             }

             @Override
             public void onFailure(int code, String msg) {

             }
         });



     }
 }

/*
 * Fetches one page of teacher feedback for a student over HTTP and hands the parsed
 * TeacherFeedBackModule to the attached view. The request is asynchronous, so the result reaches
 * the view only through the callback, and only if a view is still attached at that point.
 */
package com.bradalio.parent.presenter2;

import android.util.Log;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.TeacherFeedBackModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.TeacherFeedBackView;

public class FeedbackPresenter extends BasePresenter<TeacherFeedBackView>{
    public void loadFeedback(int studentId, int pageNo, int pageSize){
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.feedbackUrl(studentId,pageNo,pageSize), TeacherFeedBackModule.class),new HttpCallback<TeacherFeedBackModule>(){

            @Override
            public void onSuccess(TeacherFeedBackModule teacherFeedBackModule, String msg) {
                // The view may have been detached while the request ran, so it is checked before
                // use.
                if(getView()!=null)
                getView().showFeedBack(teacherFeedBackModule);

            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A failure is only logged; the view gets no call.
                Log.i("TAG","fail");
            }
        });
    }


}

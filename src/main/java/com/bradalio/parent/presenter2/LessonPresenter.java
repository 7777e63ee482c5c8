/*
 * Loads the lesson arrangement for one student from ApiUrls.classUrl and hands the parsed module
 * to the view.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.LessonArrangeModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.LessonArrangeView;

public class LessonPresenter extends BasePresenter<LessonArrangeView> {
    public void loadLessonArrange(int studentId){
        // Only a success reaches the view, and only while the view is attached. A failure is
        // discarded, so the view sees no error and keeps its previous content.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.classUrl(studentId), LessonArrangeModule.class), new HttpCallback<LessonArrangeModule>() {
            @Override
            public void onSuccess(LessonArrangeModule response, String msg) {
                if (null != getView()){
                    getView().showLessonArrange(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

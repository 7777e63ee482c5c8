/*
 * Fetches one special lesson by id and passes its course object to the view.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.SpecialLessonDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.CourseDetailView;

public class SpecialLessonDetailPresenter extends BasePresenter<CourseDetailView> {
    public void loadSpecialLessonDetail(int id){
        // The id is appended to BASE_URL plus course/, so id 12 requests BASE_URL followed by
        // course/12. Only the course part of the response reaches the view, and failures are
        // ignored.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "course/"+ id, SpecialLessonDetailModule.class), new HttpCallback<SpecialLessonDetailModule>() {
            @Override
            public void onSuccess(SpecialLessonDetailModule response, String msg) {
                if(null != getView()){
                    getView().showCourse(response.getCourse());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

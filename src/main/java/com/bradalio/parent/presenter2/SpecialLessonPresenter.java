/*
 * Requests one page of training courses for an organisation and gives that page's course list to
 * the view.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.SpecialLessonModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.SpecialLessonView;

public class SpecialLessonPresenter extends  BasePresenter<SpecialLessonView> {
    public void loadSpecialLessons(int orgId, int pageNo, int pageSize){

        // The page number and size go unchanged into ApiUrls.trainingCourseUrl. The view receives
        // each page's list as it is, even when the list is empty, and nothing here keeps earlier
        // pages.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.trainingCourseUrl(orgId, pageNo, pageSize), SpecialLessonModule.class), new HttpCallback<SpecialLessonModule>() {
            @Override
            public void onSuccess(SpecialLessonModule response, String msg) {

                if(null != getView()){

                    getView().showCourses(response.getCourses());
                }


            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });


    }
}

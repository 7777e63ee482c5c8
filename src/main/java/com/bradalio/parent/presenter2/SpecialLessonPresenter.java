package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.SpecialLessonModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.SpecialLessonView;

public class SpecialLessonPresenter extends  BasePresenter<SpecialLessonView> {
    public void loadSpecialLessons(int id, int index, int pageNum){

        HttpClient.getInstance().execute(new GetNormalRequest(ApiUrls.trainingCourseUrl(id, index, pageNum), SpecialLessonModule.class), new ResponseCallback<SpecialLessonModule>() {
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

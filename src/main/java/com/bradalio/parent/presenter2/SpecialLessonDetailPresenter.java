package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.SpecialLessonDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.CourseDetailView;

public class SpecialLessonDetailPresenter extends BasePresenter<CourseDetailView> {
    public void loadSpecialLessonDetail(int id){
        HttpClient.getInstance().execute(new GetNormalRequest("http://203.0.113.10:8080/tuoguan/v1/course/"+ id, SpecialLessonDetailModule.class), new ResponseCallback<SpecialLessonDetailModule>() {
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

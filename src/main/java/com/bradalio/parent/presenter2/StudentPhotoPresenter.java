/*
 * Loads one student and replaces that student's avatar in two chained steps. uploadAvatar sends
 * the image file to image/upload; its success handler reads the student id, diet and illness from
 * the baby_id preferences, records the full picture address in photoUrl, and calls updateStudent
 * with the uploaded path as the avatar. updateStudent then sends the fields with a PUT to
 * user/student plus the id and, on success, posts photoUrl on the default EventBus. photoUrl is
 * the state the two steps share, so calling updateStudent on its own posts whatever the last
 * upload stored, or null.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import android.content.Context;
import android.content.SharedPreferences;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.http.PutNormalRequest;
import com.bradalio.parent.module.impl.BabyModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.view.BabyModuleView;
import com.bradalio.parent.util.FileUploader;
import com.bradalio.parent.util.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;

public class StudentPhotoPresenter extends  BasePresenter<BabyModuleView>{

    private String photoUrl;

    public void loadStudent(final int id) {
        // Fetches one student by id and passes the module to the view. Failures are dropped.
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.BASE_URL + "user/student/" + id, BabyModule.class), new HttpCallback<BabyModule>() {
            @Override
            public void onSuccess(BabyModule response, String msg) {

               if(null != getView()){
                   getView().showBaby(response);
               }

            }

            @Override
            public void onFailure(int code, String msg) {


            }
        });
}

    public void uploadAvatar(final String imgPrefix, File file) {
        Logger.debug("header", file.getName());

        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadFile(BaseApplication.getInstance(), ApiUrls.BASE_URL + "image/upload", file.getName(), file, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response, String msg) {
                // When the preferences lack these entries, the id defaults to 0 and diet and
                // illness default to empty strings, so the PUT then goes to user/student/0.
                SharedPreferences stu = BaseApplication.getInstance().getSharedPreferences("baby_id", Context.MODE_PRIVATE);
                int id = stu.getInt("id", 0);
                String diet = stu.getString("diet", "");
                String illness = stu.getString("illness", "");
                // The event gets the prefix plus the response, while the server gets the bare
                // response as the avatar. With prefix P and response R, photoUrl is PR and the
                // avatar field is R.
                photoUrl = imgPrefix + response;
                updateStudent(id, buildStudentParams(response, diet, illness));
            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showToast("图片设置失败");
                }
            }
        });

    }

    public HashMap<String,Object> buildStudentParams(String avatar, String diet, String illness){
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("diet", diet);
        params.put("illness",illness);
        return params;
    }

    public void updateStudent(int id, HashMap<String, Object> params) {


        HttpManager.getInstance().execute(new PutNormalRequest(ApiUrls.BASE_URL + "user/student/" + id, params
                , CommonModule.class), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                // The address is posted after the toast and even when no view is attached, so
                // EventBus subscribers learn of the new avatar either way.
                if(null != getView()){
                    getView().showToast("图片设置成功");
                }
                //发送新头像地址
                EventBus.getDefault().post(photoUrl);

            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showToast("图片设置失败");
                }


            }
        });
    }
}

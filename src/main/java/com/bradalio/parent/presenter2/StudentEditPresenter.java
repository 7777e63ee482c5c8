package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.ResponseCallback;
import com.talrator.network.http.impl.HttpClient;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.PutNormalRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.ErrorView;

import java.util.HashMap;

public class StudentEditPresenter extends  BasePresenter<ErrorView>  {
    public HashMap<String,Object> buildSaveParams(String avatar, String diet, String illness){
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("diet", diet);
        params.put("illness",illness);
        return params;
    }

    public  void saveStudent(int id, HashMap<String, Object> params){
        HttpClient.getInstance().execute(new PutNormalRequest("http://203.0.113.10:8080/tuoguan/v1/user/student/" + id, params
                , CommonModule.class), new ResponseCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                getView().showToast("保存成功");
                getView().showRetry();
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showToast("保存失败");

            }
        });
    }


}

/*
 * Saves a student's avatar, diet and illness fields. buildSaveParams packs them into a map, and
 * saveStudent sends that map with a PUT to user/student followed by the id.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.api.ApiUrls;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.PutNormalRequest;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.ErrorView;

import java.util.HashMap;

public class StudentEditPresenter extends  BasePresenter<ErrorView>  {
    /**
     * The three keys name the fields being changed, and each value, null included, is stored
     * exactly as given.
     */
    public HashMap<String,Object> buildSaveParams(String avatar, String diet, String illness){
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("diet", diet);
        params.put("illness",illness);
        return params;
    }

    public  void saveStudent(int id, HashMap<String, Object> params){
        HttpManager.getInstance().execute(new PutNormalRequest(ApiUrls.BASE_URL + "user/student/" + id, params
                , CommonModule.class), new HttpCallback<CommonModule>() {
            @Override
            public void onSuccess(CommonModule response, String msg) {
                // Success shows a toast and then calls showSaved, while failure shows only a
                // toast, so showSaved signals a completed save only.
                if(null != getView()){
                    getView().showToast("保存成功");
                    getView().showSaved();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(null != getView()){
                    getView().showToast("保存失败");
                }

            }
        });
    }


}

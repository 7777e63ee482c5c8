/*
 * Sends a PUT with a JSON body to the user/password/ path to replace the password, expecting a
 * CommonModule in data; headers and parsing come from BaseRequest.
 */
package com.bradalio.parent.module.http;

import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.db_module.CommonModule;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : 忘记密码
 */
public class ForgetPasswordRequest extends BaseRequest {

    private String newPassword;
    private String oldPassword;

    /**
     * Takes the new password first and the old one second; swapping the arguments would send each
     * under the other's key.
     */
    public ForgetPasswordRequest(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    public String getUrl() {
        return ApiUrls.BASE_URL + "user/password/";
    }

    @Override
    public boolean isJSONParams() {
        return true;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("new_password", newPassword);
        // The old password goes under the key password, and the new one under new_password.
        params.put("password", oldPassword);
        return params;
    }

    @Override
    public Type getResultType() {
        return CommonModule.class;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.PUT;
    }
}

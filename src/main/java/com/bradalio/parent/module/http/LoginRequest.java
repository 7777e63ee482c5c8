/*
 * Logs in by POSTing the user name and password as JSON to the user/login path under
 * ApiUrls.BASE_URL; on status 0 BaseRequest turns data into a UserInfo for the listener.
 */
package com.bradalio.parent.module.http;

import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.db_module.UserInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : 登录
 */
public class LoginRequest extends BaseRequest {

    private String mLoginName;
    private String mPassword;

    public LoginRequest(String mLoginName, String mPassword) {
        this.mLoginName = mLoginName;
        this.mPassword = mPassword;
    }

    @Override
    public String getUrl() {
        return ApiUrls.BASE_URL + "user/login";
    }

    @Override
    public boolean isJSONParams() {
        return true;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("username", mLoginName);
        params.put("password", mPassword);
        return params;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public Object getTestData() {
        // A new, empty UserInfo on each call, paired with the test-mode flag above.
        return new UserInfo();
    }

    @Override
    public Type getResultType() {
        return UserInfo.class;
    }

    @Override
    public RequestMethod getRequestMethod() {
        // Repeats BaseRequest's default POST, so login keeps its method even if that default
        // changes.
        return RequestMethod.POST;
    }
}

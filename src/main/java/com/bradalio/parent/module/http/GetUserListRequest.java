/*
 * Requests a list of UserInfo from a fixed URL using the inherited POST method, with no parameters
 * and form-style rather than JSON encoding.
 */
package com.bradalio.parent.module.http;

import com.google.gson.reflect.TypeToken;
import com.bradalio.parent.module.db_module.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description : GetUserListRequest
 */

public class GetUserListRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return "http://www.baidu.com/test/test";
    }

    @Override
    public boolean isJSONParams() {
        return false;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        return null;
    }

    @Override
    public boolean isTestMode() {
        // Kept true here, while LoginRequest returns false.
        return true;
    }

    @Override
    public Type getResultType() {
        // The anonymous TypeToken keeps the generic ArrayList<UserInfo>, so Gson builds a list
        // from data rather than a single object.
        return new TypeToken<ArrayList<UserInfo>>() {
        }.getType();
    }
}

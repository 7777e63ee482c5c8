/*
 * Checks for an app update with a GET to the URL that ApiUrls.updateUrl builds from the fixed
 * arguments 1, 1 and 1.0, and parses data into an UpdateModule.
 */
package com.bradalio.parent.module.http;

import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.impl.UpdateModule;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : app 更新
 */
public class UpdateRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return ApiUrls.updateUrl(1,1,1.0);
    }

    @Override
    public boolean isJSONParams() {
        return true;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        // A new empty map on each call, where the other GET requests here return null.
        return new HashMap<>();
    }

    @Override
    public Type getResultType() {
        return UpdateModule.class;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }
}

/*
 * Fetches the home page data with a GET and no parameters, and lets BaseRequest parse data into a
 * HomeModule.
 */
package com.bradalio.parent.module.http;

import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.impl.HomeModule;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : 首页请求
 */
public class HomeRequest extends BaseRequest {


    @Override
    public String getUrl() {
        // The address comes from ApiUrls.indexUrl with the fixed argument 4; changing it changes
        // which URL is requested.
        return ApiUrls.indexUrl(4);
    }

    @Override
    public boolean isJSONParams() {
        return true;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        return null;
    }

    @Override
    public Type getResultType() {
        return HomeModule.class;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }
}

/*
 * Generic POST for any URL: the caller's map goes out as JSON parameters, and BaseRequest parses
 * data into the caller's Type.
 */
package com.bradalio.parent.module.http;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : PostNormalRequest post请求，任意带参数地址
 */

public class PostNormalRequest extends BaseRequest {

    private String mUrl;

    /**
     * Held by reference, not copied, so changes the caller makes before the request reads it show
     * up in what is sent.
     */
    private HashMap<String, Object> mParams;

    private Type mType;

    public PostNormalRequest(String url, HashMap<String, Object> params, Type type) {
        this.mUrl = url;
        this.mParams = params;
        this.mType = type;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public boolean isJSONParams() {
        return true;
    }

    @Override
    public HashMap<String, Object> getRequestParams() {
        return mParams;
    }

    @Override
    public Type getResultType() {
        return mType;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }
}

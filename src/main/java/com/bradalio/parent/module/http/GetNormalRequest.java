/*
 * Generic GET for any full URL, with no parameters, whose data field BaseRequest parses into the
 * Type passed in.
 */
package com.bradalio.parent.module.http;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : GetNormalRequest get请求，没有参数地址
 */

public class GetNormalRequest extends BaseRequest {

    private String mUrl;

    /**
     * May be a Class or a TypeToken type; null or Void.class makes parseResult skip data and hand
     * the listener null.
     */
    private Type mType;

    public GetNormalRequest(String url, Type type) {
        this.mUrl = url;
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
        return null;
    }

    @Override
    public Type getResultType() {
        return mType;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }
}

/*
 * Same as PostNormalRequest but sent with PUT: the caller's URL, JSON parameter map and result
 * Type pass straight through, and BaseRequest handles headers and parsing.
 */
package com.bradalio.parent.module.http;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : PutNormalRequest put请求，任意带参数地址
 */

public class PutNormalRequest extends BaseRequest {

    private String mUrl;

    /**
     * getRequestParams returns this same map object, so later edits by the caller reach the
     * request.
     */
    private HashMap<String, Object> mParams;

    private Type mType;

    public PutNormalRequest(String url, HashMap<String, Object> params, Type type) {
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
        return RequestMethod.PUT;
    }
}

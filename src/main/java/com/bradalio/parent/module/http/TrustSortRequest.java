/*
 * GETs the course list for one type by appending the type number to a fixed base address, and has
 * BaseRequest parse data into a TrustSortModule.
 */
package com.bradalio.parent.module.http;

import android.content.Context;

import com.bradalio.parent.module.impl.TrustSortModule;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Description : 托管课分类请求
 */
public class TrustSortRequest extends BaseRequest {

    String url = "http://203.0.113.20:8080/tuoguan/v1/course?orgid=1&type=";

    Context mContext;

    int type;

    public TrustSortRequest(Context context,int mtype){
        this.mContext = context;
        this.type = mtype;
    }

    @Override
    public String getUrl() {
        // The int is appended as text after type=, so type 3 gives an address ending in type=3.
        return url+type;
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
        return TrustSortModule.class;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.GET;
    }
}

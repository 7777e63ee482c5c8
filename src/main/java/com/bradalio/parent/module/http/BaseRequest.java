/*
 * Shared base for the app's requests: subclasses give URL, parameters and result type, while this
 * class builds the headers, defaults the method to POST and parses replies. getHeaders lets a
 * subclass fill the kept map through addMyHeaders, then writes User-Agent last, so a subclass
 * value for that key is replaced. parseResult reads the top-level object: status 0 turns data into
 * getResultType() with Gson; any other status reports failure and posts "exit" on the default
 * EventBus.
 */
package com.bradalio.parent.module.http;

import com.google.gson.Gson;
import com.talrator.http.core.listener.RequestListener;
import com.talrator.network.http.request.HttpRequest;
import com.bradalio.parent.util.AppUtils;
import com.bradalio.parent.util.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 基类请求对象
 */

public abstract class BaseRequest extends HttpRequest {
    /**
     * 请求头
     */
    private HashMap<String, String> headerMap = new HashMap<>();

    /**
     * 添加自己头
     *
     * @param headerMap
     */
    public void addMyHeaders(HashMap<String, String> headerMap) {

    }

    /**
     * The map is a field that is never cleared, so each call runs addMyHeaders on it again and
     * earlier entries stay.
     */
    @Override
    public final HashMap<String, String> getHeaders() {
        /**
         * 添加请求头
         */
        addMyHeaders(headerMap);
        /**
         * 添加特定ua头
         */
        headerMap.put("User-Agent", "parent/" + AppUtils.getVersionName() + " ( Android; " + AppUtils.getDeviceInfo() + " )");
        return headerMap;
    }


    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    //=================================解析方法=================================================================

    @Override
    public <T> void parseResult(String result, RequestListener<T> requestListener) {
        if (requestListener != null) {
            Logger.debug("TAG", result);
            try {
                /**
                 * 解析第一层Json用于判断请求成功状态
                 */
                JSONObject json = new JSONObject(result);

                // optInt yields 0 when status is absent, so such a body counts as success.
                if (json.optInt("status") == 0) {
                    // 获取泛型自己的解析类型
                    Type type = getResultType();

                    // A null or Void result type means no payload is wanted, so data is not read.
                    if (type == null || type == Void.class) {

                        requestListener.onSuccess(null, "success");
                    } else {
                        // 获取请求的Json处理的model对象
                        Object o = json.opt("data");
                        Gson gson = new Gson();
                        if (o != null)
                            requestListener.onSuccess(gson.fromJson(o.toString(), getResultType()), "success");
                        else
                            requestListener.onSuccess(null, "success");
                    }
                } else {
                    requestListener.onFailure(json.optInt("status"), json.optString("msg"));
                    EventBus.getDefault().post("exit");
                }
            } catch (JSONException e) {
                // Reached when result is not a JSON object; the listener gets code -111 instead of
                // an exception.
                e.printStackTrace();
                // T 不做处理
                requestListener.onFailure(-111, "响应数据格式错误");
            }
        }
    }

}

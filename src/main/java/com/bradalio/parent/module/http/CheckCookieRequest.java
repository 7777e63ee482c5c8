/*
 * Sends a POST to the user/sign path under ApiUrls.BASE_URL with no parameters and parses the
 * reply into CommonModule. It extends HttpRequest directly, so it sets no User-Agent header, and
 * its parseResult repeats BaseRequest's logic without logging the body and without posting the
 * "exit" event on failure.
 */
package com.bradalio.parent.module.http;

import com.bradalio.parent.api.ApiUrls;
import com.google.gson.Gson;
import com.talrator.http.core.listener.RequestListener;
import com.talrator.network.http.request.HttpRequest;
import com.bradalio.parent.module.db_module.CommonModule;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : app 检查 cookie 有效性
 */
public class CheckCookieRequest extends HttpRequest {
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
     * Only what addMyHeaders puts into the kept map is sent; the default adds nothing.
     */
    @Override
    public final HashMap<String, String> getHeaders() {
        /**
         * 添加请求头
         */
        addMyHeaders(headerMap);
        return headerMap;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.POST;
    }

    @Override
    public String getUrl() {
        return ApiUrls.BASE_URL + "user/sign";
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
        return CommonModule.class;
    }

    @Override
    public <T> void parseResult(String result, RequestListener<T> requestListener) {
        if (requestListener != null) {

            try {
                /**
                 * 解析第一层Json用于判断请求成功状态
                 */
                JSONObject json = new JSONObject(result);

                // A missing status reads as 0 and so as success; data is then parsed into
                // CommonModule, or null is passed when data is absent.
                if (json.optInt("status") == 0) {
                    // 获取泛型自己的解析类型
                    Type type = getResultType();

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
                    // Unlike BaseRequest, a failed check only calls onFailure and raises no
                    // app-wide event.
                    requestListener.onFailure(json.optInt("status"), json.optString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON becomes failure code -111 with a fixed message.
                e.printStackTrace();
                // T 不做处理
                requestListener.onFailure(-111, "响应数据格式错误");
            }
        }
    }
}

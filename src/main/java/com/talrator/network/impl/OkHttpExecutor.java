/*
 * Process-wide HTTP executor over OkHttp: getInstance lazily creates one instance, and execute
 * turns an HttpRequest into an OkHttp call, enqueues it and returns a RequestHandle wrapping it.
 * Test-mode requests skip the network and hand getTestData to the callback, and an unavailable
 * network reports -110 without a call. Results reach HttpCallback through parseResult or
 * notifyError, each followed by onFinish, and are posted to the main thread when the callback asks
 * for it and the current thread is another. The shared client with its cookie jar and the main
 * handler are built on the first execute.
 */
package com.talrator.network.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.request.Cancelable;
import com.talrator.network.http.request.HttpRequest;
import com.talrator.network.http.request.RequestHandle;
import com.talrator.cookie.CookieStore;
import com.talrator.network.util.LogUtil;
import com.talrator.network.util.NetworkUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OkHttpExecutor implements HttpExecutor {

    /**
     * Content type of the body when the request sends its params as JSON.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile OkHttpExecutor instance = null;
    /**
     * Only the application context is kept, so the singleton holds no reference to the caller's
     * context.
     */
    private Context appContext;
    private OkHttpClient client;//这里使用一个对象，相当于每个接口调用没有区别

    private Handler mainHandler;

    private boolean debugMode;

    private OkHttpExecutor(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Once the instance exists, the context passed to later calls is not used.
     */
    public static OkHttpExecutor getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpExecutor.class) {
                if (instance == null) {
                    instance = new OkHttpExecutor(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Application app, boolean debugMode) {
        // Debug mode sets LogUtil level 0, else 3, and turns on parameter logging in execute.
        this.debugMode = debugMode;
        LogUtil.setLevel(debugMode ? 0 : 3);
    }


    @Override
    public <DataType> RequestHandle execute(final HttpRequest request, final HttpCallback<DataType> callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Test mode needs a callback; with a null callback the request goes out over the network
        // as usual.
        if (request.isTestMode() && callback != null) {
            // Posts only when the callback wants the main thread and this thread is another;
            // otherwise it is called right here.
            if (callback.isCallbackOnMainThread() && !(Looper.getMainLooper().getThread() == Thread.currentThread())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess((DataType) request.getTestData(), "success");
                        callback.onFinish();
                    }
                });
            } else {
                callback.onSuccess((DataType) request.getTestData(), "success");
                callback.onFinish();
            }
            // No call exists, so callers get a null handle here and on the offline path below.
            return null;
        }


        //判断网络
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            notifyError(-110, "网络不可用", callback);
            return null;
        }

        final HashMap<String, Object> paramsMap = request.getRequestParams();

        if (client == null) {
            // Built on the first execute and never rebuilt; cookies are loaded and saved through
            // CookieStore keyed by httpUrl.host().
            client = new OkHttpClient.Builder()
                    .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                            return CookieStore.loadCookies(appContext, httpUrl.host());
                        }

                        @Override
                        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                            CookieStore.saveCookies(appContext, httpUrl.host(), list);
                        }

                    })
                    .build();
        }

        Request.Builder builder = new Request.Builder().url(request.getUrl());

        // setup headers
        HashMap<String, String> headerMap = request.getHeaders();
        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // setup params
        RequestBody body = null;
        if (paramsMap != null && paramsMap.size() > 0) {
            if (debugMode) {
                logParams(paramsMap);
            }
            // JSON mode sends the whole map as one JSON object; form mode sends each entry as a
            // string, with null values as empty strings.
            if (request.isJSONParams()) {
                JSONObject jsonParams = new JSONObject(paramsMap);
                body = RequestBody.create(JSON_MEDIA_TYPE, jsonParams.toString());
            } else {
                FormBody.Builder formEncodingBuilder = new FormBody.Builder();
                Set<Map.Entry<String, Object>> entrySet = paramsMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    formEncodingBuilder.add(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : "");
                }
                body = formEncodingBuilder.build();
            }
        } else {
            LogUtil.debug("OKHttpExecutor", "##no body params");
        }

        // OkHttp's post, put and method calls need a body, so an empty one is used when there are
        // no params.
        if (body == null) body = RequestBody.create(null, new byte[0]);
        // GET and any method without a case fall to default and keep the builder's GET, so a body
        // built above is not sent.
        switch (request.getRequestMethod()) {
            default: {
                //这里不设置
            }
            break;
            case POST: {
                builder.post(body);
            }
            break;
            case PUT: {
                builder.put(body);
            }
            break;
            case DELETE: {
                builder.delete(body);
            }
            break;
            case OPTIONS: {
                builder.method("OPTIONS", body);
            }
            break;
        }

        LogUtil.debug("OKHttpExecutor", String.format("##method = %s, URL = %s", request.getRequestMethod(), request.getUrl()));
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below start off
        // the main thread.
        final Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求接口失败
                if (e != null)
                    e.printStackTrace();
                // Both the exception and its cause are checked: socket or connect errors give
                // -112, socket timeouts -113, anything else -1 with the generic text.
                int errorCode = -1;
                String error = "请求失败";
                //网络连接问题
                if (e != null && (e instanceof SocketException || e.getCause() instanceof ConnectException || e.getCause() instanceof SocketException)) {
                    errorCode = -112;
                    error = "连接失败";
                } else if (e != null && (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException)) {
                    errorCode = -113;
                    error = "连接超时";
                }
                //通知调用者
                notifyError(errorCode, error, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.debug("OKHttpExecutor", "##Response = " + response);
                if (response != null && response.isSuccessful()) {
                    try {
                        ResponseBody responseBody = response.body();
                        // string() reads the whole body and closes it, still on the OkHttp thread,
                        // before any switch to the main thread.
                        String responseString = responseBody != null ? responseBody.string() : "";
                        LogUtil.debug("OKHttpExecutor", "##ResponseBody = " + responseString);

                        if (callback != null) {
                            if (callback.isCallbackOnMainThread() && !(Looper.getMainLooper().getThread() == Thread.currentThread())) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The response is parsed on the main thread here, then
                                        // onFinish follows.
                                        request.parseResult(responseString, callback);
                                        callback.onFinish();
                                    }
                                });
                            } else {
                                request.parseResult(responseString, callback);
                                callback.onFinish();
                            }
                        }

                    } catch (Throwable t) {
                        //callback内部崩溃，或者Json对象解析异常
                        t.printStackTrace();
                        notifyError(-111, "APP内部错误，回调或者解析响应异常", callback);
                    }
                } else {
                    if (response != null) {
                        // A non-2xx status and its message become the error code and text, and the
                        // unread body is closed.
                        notifyError(response.code(), response.message(), callback);
                        response.close();
                    } else
                        notifyError(-111, "响应对象为空", callback);
                }
            }
        });

        return new RequestHandle(new CancelableCall(call));
    }

    /**
     * Called only in debug mode with a non-empty map, logging one line per entry.
     */
    private void logParams(HashMap<String, Object> paramsMap) {
        Set<Map.Entry<String, Object>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            LogUtil.debug("OKHttpExecutor", String.format("##key = %s, value = %s", entry.getKey(), entry.getValue()));
        }
    }

    public static class CancelableCall implements Cancelable {
        Call call;

        public CancelableCall(Call call) {
            this.call = call;
        }
    }

    /**
     * Same thread rule as the success path, relying on mainHandler set earlier in execute; a null
     * callback drops the error.
     */
    private <DataType> void notifyError(final int code, final String message, final HttpCallback<DataType> callback) {
        if (callback != null) {
            if (callback.isCallbackOnMainThread() && !(Looper.getMainLooper().getThread() == Thread.currentThread())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(code, message);
                        callback.onFinish();
                    }
                });
            } else {
                callback.onFailure(code, message);
                callback.onFinish();
            }
        }
    }

}

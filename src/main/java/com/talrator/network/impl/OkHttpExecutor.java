package com.talrator.network.impl;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.aa;
import c.ab;
import c.ac;
import c.e_2;
import c.f;
import c.l;
import c.m;
import c.p;
import c.s;
import c.u;
import c.w;
import c.z;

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

/**
 * One instance and one lazily built client serve every request, so cookies and timeouts are
 * shared.
 */
class OkHttpExecutor implements HttpExecutor {

    public static final u JSON_MEDIA_TYPE = u.a("application/json; charset=utf-8");
    private static OkHttpExecutor instance = null;
    private Context appContext;
    private w client;//这里使用一个对象，相当于每个接口调用没有区别

    private Handler mainHandler;

    private boolean debugMode;

    private OkHttpExecutor(Context context) {
        // Only the application context is kept, and only from the first getInstance caller.
        this.appContext = context.getApplicationContext();
    }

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
        this.debugMode = debugMode;
        LogUtil.setLevel(debugMode ? 0 : 3);
    }


    @Override
    public <DataType> RequestHandle execute(final HttpRequest request, final HttpCallback<DataType> callback) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Test mode skips the network and reports getTestData() as success; like the offline
        // branch, it returns a null handle.
        if (request.isTestMode() && callback != null) {
            // Posted only when main-thread delivery is wanted and this is another thread;
            // otherwise callbacks run inline on the caller's thread.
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
            return null;
        }


        //判断网络
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            // No request is made; -110 is reported. Codes used here: -110 offline, -111 response
            // or callback failure, -112 connect, -113 timeout, -1 other failure.
            notifyError(-110, "网络不可用", callback);
            return null;
        }

        final HashMap<String, Object> paramsMap = request.getRequestParams();

        if (client == null) {
            // Built on the first execute and never rebuilt; cookies are loaded and saved through
            // CookieStore keyed by httpUrl.f().
            client = new w.a_2()
                    .a(30000L, TimeUnit.MILLISECONDS)
                    .a(new m() {
                        @Override
                        public List<l> a(s httpUrl) {
                            return CookieStore.loadCookies(appContext, httpUrl.f());
                        }

                        @Override
                        public void a(s httpUrl, List<l> list) {
                            CookieStore.saveCookies(appContext, httpUrl.f(), list);
                        }

                    })
                    .a();
        }

        z.a_2 builder = new z.a_2().a(request.getUrl());

        // setup headers
        HashMap<String, String> headerMap = request.getHeaders();
        if (headerMap != null && headerMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
        }

        // setup params
        aa body = null;
        if (paramsMap != null && paramsMap.size() > 0) {
            if (debugMode) {
                logParams(paramsMap);
            }
            // JSON body or form fields; null form values are sent as empty strings.
            if (request.isJSONParams()) {
                JSONObject jsonParams = new JSONObject(paramsMap);
                body = aa.a(JSON_MEDIA_TYPE, jsonParams.toString());
            } else {
                p.a_2 formEncodingBuilder = new p.a_2();
                Set<Map.Entry<String, Object>> entrySet = paramsMap.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    formEncodingBuilder.a(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : "");
                }
                body = formEncodingBuilder.a();
            }
        } else {
            LogUtil.debug("OKHttpExecutor", "##no body params");
        }

        // A body is always present for POST, PUT, DELETE and OPTIONS; other methods attach none,
        // so their params are not sent.
        if (body == null) body = aa.a(null, new byte[0]);
        switch (request.getRequestMethod()) {
            default: {
                //这里不设置
            }
            break;
            case POST: {
                builder.a(body);
            }
            break;
            case PUT: {
                builder.c(body);
            }
            break;
            case DELETE: {
                builder.b(body);
            }
            break;
            case OPTIONS: {
                builder.a("OPTIONS", body);
            }
            break;
        }

        LogUtil.debug("OKHttpExecutor", String.format("##method = %s, URL = %s", request.getRequestMethod(), request.getUrl()));
        z retrofitRequest = builder.a();
        final e_2 call = client.a(retrofitRequest);
        call.a(new f() {
            @Override
            public void a(e_2 call, IOException e) {
                //请求接口失败
                if (e != null)
                    e.printStackTrace();
                int errorCode = -1;
                String error = "请求失败";
                //网络连接问题
                if (e != null && (e.getCause() instanceof ConnectException || e.getCause() instanceof SocketException)) {
                    errorCode = -112;
                    error = "连接失败";
                } else if (e != null && e.getCause() instanceof SocketTimeoutException) {
                    errorCode = -113;
                    error = "连接超时";
                }
                //通知调用者
                notifyError(errorCode, error, callback);
            }

            @Override
            public void a(e_2 call, ab response) throws IOException {
                LogUtil.debug("OKHttpExecutor", "##Response = " + response);
                if (response != null && response.c()) {
                    // Catches throwables from reading, parsing or an inline callback; a posted
                    // runnable throws later on the main thread, outside this try.
                    try {
                        ac responseBody = response.g();
                        String responseString = responseBody != null ? responseBody.f() : "";
                        LogUtil.debug("OKHttpExecutor", "##ResponseBody = " + responseString);

                        if (callback != null) {
                            if (callback.isCallbackOnMainThread() && !(Looper.getMainLooper().getThread() == Thread.currentThread())) {
                                final String copy = responseString;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        request.parseResult(copy, callback);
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
                    if (response != null)
                        notifyError(response.b(), response.d(), callback);
                    else
                        notifyError(-111, "响应对象为空", callback);
                }
            }
        });

        return new RequestHandle(new CancelableCall(call));
    }

    private void logParams(HashMap<String, Object> paramsMap) {
        Set<Map.Entry<String, Object>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            LogUtil.debug("OKHttpExecutor", String.format("##key = %s, value = %s", entry.getKey(), entry.getValue()));
        }
    }

    public static class CancelableCall implements Cancelable {
        e_2 call;

        public CancelableCall(e_2 call) {
            this.call = call;
        }
    }

    private <DataType> void notifyError(final int code, final String message, final HttpCallback<DataType> callback) {
        if (callback != null) {
            // mainHandler is set at the start of every execute, so it is non-null here; onFinish
            // always follows onFailure.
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

/*
 * Uploads one file as a multipart form to a URL with its own OkHttp client and reports the
 * server's answer through the app's HttpCallback on the main thread. The response JSON is read for
 * a status code: 0 yields the uploaded path, and any other value yields the status and the
 * message. Parse errors and network errors yield fixed codes. Cookies are read from and written to
 * CookieStore per host, so the upload shares the session kept there.
 */
package com.bradalio.parent.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talrator.cookie.CookieStore;
import com.talrator.network.http.callback.HttpCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {



    public void uploadFile (final Context context, String url, String fileName, File file, final HttpCallback callback) {

        // Created lazily on the main looper, so callbacks run on the UI thread whatever thread
        // OkHttp answers on.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        // The file is sent under the form field "file", with the given file name as its filename.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", fileName, fileBody).build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).addHeader("User-Agent", "parent/" + AppUtils.getVersionName() + " ( Android; " + AppUtils.getDeviceInfo() + " )").build();

        // A new client is built on every call, with a 300 s connect timeout and a 150 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(150, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        // Cookies are stored and looked up by host name only.
                        CookieStore.saveCookies(context, httpUrl.host(), list);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        return CookieStore.loadCookies(context, httpUrl.host());
                    }
                })
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // onResponse runs on an OkHttp worker thread, which is why every callback is
                // posted to mainHandler.
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // A missing status reads as 0 and so takes the success branch.
                    if (json.optInt("status") == 0) {
                        // The result is the string at data.upload.path; a missing path throws
                        // JSONException and ends in the parse-error callback.
                        final String result = json.optJSONObject("data").optJSONObject("upload").getString("path");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result, "success");
                            }
                        });

                    }else {
                        final int errorCode = json.optInt("status");
                        final String msg = json.optString("msg");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(errorCode, msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A body that isn't valid JSON is reported with code 0 and a fixed
                            // message.
                            callback.onFailure(0, "解析错误");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Connection-level failures are reported with the fixed code -111.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-111, "响应数据格式错误");
                    }
                });
            }
        });


    }






    /**
     * Set on the first upload and reused afterwards.
     */
    private Handler mainHandler;
}

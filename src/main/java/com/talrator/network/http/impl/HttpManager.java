/*
 * Keeps one shared instance whose executor only init sets. execute just forwards to that executor,
 * so init has to run before the first request.
 */
package com.talrator.network.http.impl;

import android.app.Application;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.request.HttpRequest;
import com.talrator.network.http.request.RequestHandle;
import com.talrator.network.impl.HttpExecutor;
import com.talrator.network.impl.OkHttpExecutor;

/**
 * The one client: hands every request to the executor set up in init.
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    private HttpExecutor executor;

    public static HttpManager getInstance() {
        return instance;
    }

    public void init(Application app, boolean debugMode) {
        // Each call to init replaces the executor with OkHttpExecutor's and initialises it again
        // with the app and debug flag.
        executor = OkHttpExecutor.getInstance(app);
        executor.init(app, debugMode);
    }

    public <DataType> RequestHandle execute(HttpRequest request, HttpCallback<DataType> callback) {
        return executor.execute(request, callback);
    }
}

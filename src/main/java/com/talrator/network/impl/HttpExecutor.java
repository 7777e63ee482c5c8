package com.talrator.network.impl;

import android.app.Application;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.request.HttpRequest;
import com.talrator.network.http.request.RequestHandle;

/**
 * Sends requests and reports their results to the callbacks.
 */
public interface HttpExecutor {

    void init(Application app, boolean debugMode);

    <DataType> RequestHandle execute(HttpRequest request, HttpCallback<DataType> callback);
}

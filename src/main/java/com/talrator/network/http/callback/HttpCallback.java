package com.talrator.network.http.callback;

import com.talrator.http.core.listener.RequestListener;

/**
 * Callback of a request; onFinish follows every onSuccess and onFailure.
 */
public abstract class HttpCallback<T> implements RequestListener<T> {

    public void onFinish() {
    }

    public boolean isCallbackOnMainThread() {
        return true;
    }
}

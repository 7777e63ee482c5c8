package com.talrator.http.core.listener;

/**
 * Receives the parsed result of a request.
 */
public interface RequestListener<T> {

    void onSuccess(T result, String message);

    void onFailure(int code, String message);
}

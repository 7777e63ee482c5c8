/*
 * Describes one request for the executor: its URL, method, headers and parameters, and whether
 * they go as JSON. It also gives the type and parser of the answer. Test mode stays off unless a
 * subclass overrides isTestMode and getTestData.
 */
package com.talrator.network.http.request;

import com.talrator.http.core.listener.RequestListener;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Base of every request: where it goes, how, with what, and how its answer is parsed.
 */
public abstract class HttpRequest {

    public enum RequestMethod {
        GET, POST, PUT, DELETE, OPTIONS
    }

    public abstract String getUrl();

    public abstract RequestMethod getRequestMethod();

    public abstract HashMap<String, String> getHeaders();

    public abstract boolean isJSONParams();

    public abstract HashMap<String, Object> getRequestParams();

    public abstract Type getResultType();

    public abstract <T> void parseResult(String result, RequestListener<T> requestListener);

    public boolean isTestMode() {
        return false;
    }

    public Object getTestData() {
        return null;
    }
}

package com.talrator.network.http.request;

/**
 * Handle on a request that has been sent.
 */
public class RequestHandle {

    private Cancelable cancelable;

    public RequestHandle(Cancelable cancelable) {
        this.cancelable = cancelable;
    }
}

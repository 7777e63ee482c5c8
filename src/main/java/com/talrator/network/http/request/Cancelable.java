package com.talrator.network.http.request;

/**
 * Marks a running request or download.
 */
public interface Cancelable {
}

/*
 * Starts each download in a new DownloadTask and returns the task at once. The Context given to
 * the constructor is not kept.
 */
package com.talrator.network.http.impl;

import android.content.Context;

import com.talrator.network.http.callback.DownloadCallback;
import com.talrator.network.http.request.DownloadRequest;
import com.talrator.network.impl.DownloadTask;

/**
 * Starts file downloads, each in its own DownloadTask.
 */
public class Downloader {

    public Downloader(Context context) {
    }

    public DownloadTask download(DownloadRequest request, DownloadCallback callback) {
        DownloadTask task = new DownloadTask(request, callback);
        task.execute();
        return task;
    }
}

package com.talrator.network.http.callback;

import java.io.File;

/**
 * Callback of a file download: progress, then the downloaded file.
 */
public abstract class DownloadCallback extends HttpCallback<File> {

    public abstract void onProgress(long contentLength, long downloadLength, long currentSpeed);
}

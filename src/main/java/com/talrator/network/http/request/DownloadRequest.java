package com.talrator.network.http.request;

/**
 * A file to download into getFileSaveDirPath(); without a file name the url's last part is used.
 */
public abstract class DownloadRequest {

    public abstract String getUrl();

    public abstract String getFileSaveDirPath();

    public boolean isAutoResume() {
        return false;
    }

    public String getFileName() {
        return null;
    }
}

/*
 * Describes one file download: the URL and target directory are fixed at construction and handed
 * unchanged to DownloadRequest.
 */
package com.bradalio.parent.module.http;

import com.talrator.network.http.request.DownloadRequest;

/**
 * Description : 下载apk
 */
public class DownloadApkRequest extends DownloadRequest{

    /**
     * url地址
     */
    private String mURL;

    /**
     * 下载文件保存路径
     */
    private String mFileSavePath;

    public DownloadApkRequest(String url,String filePath){
        this.mURL = url;
        this.mFileSavePath = filePath;
    }

    @Override
    public String getUrl() {

        return mURL;
    }

    @Override
    public boolean isAutoResume() {
        // True for every instance; the constructor offers no way to change it.
        return true;
    }

    @Override
    public String getFileSaveDirPath() {
        return mFileSavePath;
    }
}

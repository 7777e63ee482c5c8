/*
 * Downloads one URL on an AsyncTask into a temp file named after a hash of the URL plus .tmp.
 * doInBackground may resume an existing temp file with a Range header, streams the body through
 * saveResponse while publishing progress, and renames the file once its length checks out.
 * Progress and the result reach DownloadCallback through onProgressUpdate and onPostExecute on the
 * UI thread; errorCode holds the status of an unsuccessful response and stays -1 otherwise.
 */
package com.talrator.network.impl;

import android.os.AsyncTask;
import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.talrator.network.http.callback.DownloadCallback;
import com.talrator.network.http.request.Cancelable;
import com.talrator.network.http.request.DownloadRequest;
import com.talrator.network.util.FileUtil;
import com.talrator.network.util.HashUtil;
import com.talrator.network.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

public class DownloadTask extends AsyncTask<Void, Long, Boolean> implements Cancelable {

    private OkHttpClient client;
    private DownloadCallback callback;
    private String url;
    private File targetFile;
    private int errorCode = -1;
    private long startTime;
    /**
     * Bytes already on disk when a Range request is sent; set by rangeHeader and read by
     * saveResponse and the completeness check.
     */
    private long resumeOffset = 0L;
    private DownloadRequest request;

    public DownloadTask(DownloadRequest request, DownloadCallback callback) {
        this.request = request;
        url = request.getUrl();
        if (client == null) {
            // client is always null in a constructor, so each task builds its own client with a
            // 30-second connect timeout.
            client = new OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS).build();
        }
        this.callback = callback;
        String fileName = "";
        try {
            fileName = HashUtil.hash(request.getUrl());
            fileName = fileName + ".tmp";
        } catch (IOException e) {
            e.printStackTrace();
        }
        File targetDir = new File(request.getFileSaveDirPath());
        FileUtil.makeDirs(targetDir);
        if (TextUtils.isEmpty(fileName)) fileName = "未知.tmp";
        targetFile = new File(targetDir.getAbsolutePath(), fileName);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Start time for the average speed computed in reportProgress.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        boolean ret = false;

        String rangeHeader = "";
        // A leftover is either resumed from its length or deleted; saveResponse appends to it only
        // after a 206 answer and otherwise writes the file from the start.
        if (targetFile.exists()) {
            if (request.isAutoResume()) {
                // Also stores the current file length in resumeOffset.
                rangeHeader = rangeHeader(targetFile);
            } else {
                //如果非需要断点续传，且已存在文件，则将文件删除
                if (!targetFile.delete()) {
                    LogUtil.debug("FileDownloadTask", "###temp file delete fail");
                }
            }
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (!TextUtils.isEmpty(rangeHeader)) {
            builder.addHeader("Range", rangeHeader);
        }

        try {
            Response response = client.newCall(builder.build()).execute();
            if (response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                // A 200 answer to a Range request carries the whole file, so the kept bytes no
                // longer count.
                if (response.code() != HttpURLConnection.HTTP_PARTIAL) resumeOffset = 0;
                saveResponse(response);
                // Complete only if the file length equals the bytes kept by a 206 resume plus the
                // body length, e.g. 4000 + 6000 = 10000, or if the body length is undeclared (-1)
                // and the body was read to its end; otherwise false is returned and the temp file
                // is kept.
                if (contentLength == -1 || contentLength + resumeOffset == targetFile.length()) {
                    ret = true;
                    // If renaming fails, ret stays true and targetFile keeps the temp path, which
                    // onSuccess then reports.
                    File renameFile = new File(targetFile.getParentFile(), resolveFileName());
                    if (FileUtil.rename(targetFile, renameFile)) {
                        targetFile = renameFile;
                    } else {
                        LogUtil.error("FileDownloadTask", "###download success, but rename fail");
                    }
                }
            } else {
                errorCode = response.code();
                // A successful body is closed instead through its stream in saveResponse.
                response.close();
            }
        } catch (Exception e) {
            // Any exception, such as a read failing mid-body, leaves ret false, so onFailure gets
            // errorCode -1 and the partial temp file may be resumed by a later task with
            // auto-resume.
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        reportProgress(values);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        notifyResult(aBoolean);
    }

    protected void reportProgress(Long... values) {
        super.onProgressUpdate(values);
        // Nothing is reported after cancel, with a null callback, or with fewer than two values.
        if (!isCancelled() && callback != null) {
            if (values == null || values.length < 2) {
                return;
            }
            //1. 下载进度
            long current = values[0];
            long total = values[1];
            long spendTime = System.currentTimeMillis() - startTime;
            // Speed is bytes per whole elapsed second with a floor of one second: 300000 bytes
            // after 2500 ms gives 300000 / 2 = 150000.
            long averageSpeed = spendTime / 1000;
            if (averageSpeed == 0) averageSpeed += 1;
            averageSpeed = current / averageSpeed;
            //回调
            callback.onProgress(total, current, averageSpeed);
        }
    }

    protected void notifyResult(Boolean result) {
        super.onPostExecute(result);
        // Each outcome is followed by onFinish; a null callback gets nothing.
        if (result) {
            if (callback != null) {
                callback.onSuccess(targetFile, "success");
                callback.onFinish();
            }
        } else {
            if (callback != null) {
                callback.onFailure(errorCode, "download fail");
                callback.onFinish();
            }
        }
    }

    public String saveResponse(Response response) throws IOException {
        byte[] buf = new byte[2048];
        int len = 0;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            long download = 0;
            long totalLength = response.body().contentLength();
            // Progress totals count the resumed bytes too, e.g. 2048 kept plus an 8000-byte body
            // gives 10048.
            totalLength = totalLength + resumeOffset;
            FileUtil.makeDirs(targetFile.getParentFile());
            //跳过省略的,接着的进行下载,会回调callback
            fos = new FileOutputStream(targetFile,resumeOffset > 0);
            while ((len = is.read(buf)) != -1) {
                download += len;
                fos.write(buf, 0, len);
                if (callback != null) {
                    // Published once per read of up to 2048 bytes, and only when a callback
                    // exists.
                    publishProgress(download + resumeOffset, totalLength);
                }
            }
            fos.flush();
            return targetFile.getAbsolutePath();
        } finally {
            // Close failures are ignored, so they never replace the result or an exception from
            // the copy loop.
            try {
                if (is != null) is.close();
            } catch (IOException e) {

            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {

            }
        }
    }

    private String rangeHeader(File destinationFile) {
        //跳过已下载部分
        resumeOffset = destinationFile.length();
        // An open-ended range from the kept length, e.g. 4096 bytes on disk gives bytes=4096-.
        return "bytes=" + resumeOffset + "-";
    }

    private String resolveFileName() {
        String fileName = request.getFileName();
        if (TextUtils.isEmpty(request.getFileName())) {
            fileName = request.getUrl();
            // The slash is kept, e.g. a URL ending in /files/b.apk gives /b.apk, which new
            // File(parent, name) still places inside the parent directory.
            return fileName.substring(fileName.lastIndexOf("/"));
        }
        return fileName;
    }
}

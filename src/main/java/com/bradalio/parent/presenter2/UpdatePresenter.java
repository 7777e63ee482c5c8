/*
 * Checks the server for a newer app version, downloads the APK with a progress notification, and
 * signs the user in. checkUpdate stores the download URL and the server settings that downloadApk
 * later relies on, so a successful check has to come first; otherwise the download uses an empty
 * URL. During a download, a Runnable on the handler redraws notification 999 from the shared
 * progress field, which the download callback keeps updating. Success or failure removes that
 * ticker, and success turns the notification into a tap-to-install entry.
 */
package com.bradalio.parent.presenter2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.talrator.network.http.callback.DownloadCallback;
import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.Downloader;
import com.talrator.network.http.impl.HttpManager;
import com.talrator.network.impl.DownloadTask;
import com.bradalio.parent.R;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.db_module.CommonModule;
import com.bradalio.parent.module.http.DownloadApkRequest;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.http.PostNormalRequest;
import com.bradalio.parent.module.impl.UpdateModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.view.MultiFieldView;
import com.bradalio.parent.util.AppUtils;

import java.io.File;

public class UpdatePresenter extends
        BasePresenter<MultiFieldView> {

    /**
     * Stays empty until checkUpdate receives a version record; downloadApk sends whatever value it
     * holds.
     */
    private String downloadUrl = "";


    /**
     * Bound to the looper of the thread that creates the presenter; the progress ticker is posted
     * here, so that thread needs a looper.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;
    private Notification notification;
    private Runnable progressTicker;
    /**
     * Percentage from 0 to 100, written by the download callback and read by the ticker.
     */
    private long progress;

    private String imagesServerPrefix = "";
    private String defaultOrg;
    private String protocolUrl;
    private Downloader downloader;


    public void checkUpdate (int type, final int os, double currentVersion) {
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.updateUrl(type, os, currentVersion), UpdateModule.class), new HttpCallback<UpdateModule>() {
            @Override
            public void onSuccess(UpdateModule updateModule, String msg) {
                // With no version record there is no update data, so only sign-in runs and the
                // stored settings keep their earlier values.
                if (updateModule.getVersion() != null) {
                    String updateVersion = updateModule.getVersion().getClient_version();
                    // The first character of the server version is dropped, and the rest is
                    // compared part by part with the installed version name.
                    if (AppUtils.isVersionNewer(updateVersion.substring(1,updateVersion.length()),AppUtils.getVersionName())) {
                        // 如果是新版本
                        if(null != getView()){
                            getView().showMessage(updateVersion);
                        }
                    }else {
                        // Sign-in only runs here when no newer version exists; when one does, the
                        // view is shown the version instead.
                        signIn();
                    }
                    // These values are stored and shown whether or not an update is available.
                    downloadUrl = updateModule.getVersion().getDownload_url();
                    imagesServerPrefix = updateModule.getSettings().getImages_server_prefix();    // 获取图片服务器前缀
                    defaultOrg = updateModule.getSettings().getDefault_org();    // 获取默认机构
                    protocolUrl = updateModule.getSettings().getProtocol_url();    // 获取用户协议地址
                    if(null != getView()){
                        getView().showFields(imagesServerPrefix, defaultOrg, protocolUrl);
                    }
                }else {
                    signIn();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A failed check still signs in.
                if(null != getView()){
                    getView().showToast("network error");
                }
                signIn();
            }
        });
    }

    public DownloadTask downloadApk (final Context context,
                                                    String savePath) {
        // The Downloader is created once and reused for later downloads.
        if (downloader == null) {
            downloader = new Downloader(context);
        }
        initNotification(context);

        return downloader.download(new DownloadApkRequest(downloadUrl, savePath), new DownloadCallback() {
            @Override
            public void onProgress(long contentLength, long downloadLength, long currentSpeed) {
                // Uses integer math with 2 added. For 500 of 1000 bytes: 50 + 2 = 52, so progress
                // becomes 52. For 990 of 1000 bytes: 99 + 2 = 101, which is not below 100, so
                // progress becomes 100.
                if (downloadLength * 100 / contentLength + 2 < 100) {
                    progress = 100 * downloadLength / contentLength + 2;
                }else {
                    progress = 100;
                }

            }

            @Override
            public void onSuccess(File file, String md5) {
                // Stops the repeating ticker so it no longer re-posts notification 999 after this
                // final version.
                handler.removeCallbacks(progressTicker);  //停止循环
                // installApk also starts the installer at once; the same intent is reused for the
                // notification tap.
                Intent i = AppUtils.installApk(file, context);
                PendingIntent pi = PendingIntent.getActivity(context, 0, i,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification = notificationBuilder.setContentIntent(pi).build();

                // Uses the same id 999 as the progress notification, so this one replaces it.
                notificationManager.notify(999, notification);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Only the ticker stops; the last progress notification stays as it was.
                handler.removeCallbacks(progressTicker);  //停止循环
                if(null != getView()){
                    getView().showToast("下载失败");
                }
            }
        });
    }

    /**
     * 创建下载进度通知并定时刷新; a ticker from an earlier download is stopped first.
     */
    private void initNotification(final Context context) {
        // Removing the previous Runnable keeps two tickers from running at once when a download is
        // started again.
        handler.removeCallbacks(progressTicker);
        notificationBuilder = new NotificationCompat.Builder(BaseApplication.getInstance());
        notificationManager = NotificationManagerCompat.from(BaseApplication.getInstance());

        // The first tick comes after 100 ms, then one every 50 ms until removed. Each tick hops to
        // the UI thread through the context, which must be a BaseActivity for the cast to work.
        progressTicker = new Runnable() {
            public void run() {
                ((BaseActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateNotification();
                    }
                });
                // Re-posting itself is what makes the ticker repeat.
                handler.postDelayed(this, 50);
            }

            // Builds from the shared builder, so the text and the bar always show the latest
            // progress value.
            void updateNotification() {
                notification = notificationBuilder.setSmallIcon(R.mipmap.app_ic_launcher)
                        .setContentText(progress+"%")
                        .setContentTitle("已更新")
                        .setSubText("示例应用正在下载...")
                        .setProgress(100, (int) progress, false).build();
                notificationManager.notify(999, notification);
            }
        };
        handler.postDelayed(progressTicker, 100);
    }

    /**
     * 系统签到
     */
    public boolean signIn () {

        // Posts with no body parameters; the outcome reaches the view only as true or false.
        HttpManager.getInstance().execute(new PostNormalRequest(ApiUrls.BASE_URL + "user/sign", null, CommonModule.class), new HttpCallback<CommonModule>() {

            @Override
            public void onSuccess(CommonModule commonModule, String  msg) {
                if(null != getView()){
                    getView().showSignInResult(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if(null != getView()){
                    getView().showSignInResult(false);
                }
            }
        });
        // Returns true as soon as the request is queued, before any answer arrives, so the return
        // value says nothing about the sign-in outcome.
        return true;
    }

}

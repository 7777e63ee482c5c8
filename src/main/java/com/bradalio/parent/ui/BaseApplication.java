/*
 * Application singleton that stores itself in onCreate and sets up the shared libraries there. It
 * initialises the HTTP manager, the image loader, JPush, Bugly crash reporting and the EZ Open
 * SDK. It also holds state shared by screens: one Toast reused by BaseActivity and BaseFragment,
 * and the current user. logout broadcasts the action that BaseActivity's receiver listens for,
 * then clears that user.
 */
package com.bradalio.parent.ui;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.talrator.img.ImageLoaderProxy;
import com.talrator.network.http.impl.HttpManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.bradalio.parent.module.db_module.UserInfo;
import com.videogo.openapi.EZOpenSDK;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BaseApplication extends Application {

    /**
     * Shared so that a new message replaces the one on screen. BaseActivity and BaseFragment
     * create it lazily.
     */
    public Toast toast;

    /**
     * This stays null until onCreate runs, so getInstance must not be used earlier.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HttpManager.getInstance().init(this, false);
        ImageLoaderProxy.init(this);
        //极光SDK初始化
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        //腾讯bugly初始化
        // 获取当前包名
        String packageName = getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Bugly reports only from the process whose name equals the package name. If the name
        // cannot be read it is null, and that process still reports.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
        initEzOpenSdk();
    }

    public void logout() {
        Intent intent = new Intent();
        intent.setAction("ACTIVITY_LOGOUT_ACTION");
        sendBroadcast(intent);
        // getInstance() is this same object once onCreate has run, so this clears the user held
        // here.
        getInstance().userInfo = null;
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private String appKey = "YOUR_EZVIZ_APP_KEY";

    private void initEzOpenSdk() {
        EZOpenSDK.showSDKLog(false);
        EZOpenSDK.enableP2P(true);
        EZOpenSDK.initLib(this, appKey, "");
    }

    /**
     * This is only usable after initEzOpenSdk has run in onCreate.
     */
    public static EZOpenSDK getEzOpenSdk() {
        return EZOpenSDK.getInstance();
    }

    public void setEzAccessToken(String accessToken) {
        EZOpenSDK.getInstance().setAccessToken(accessToken);
    }
}

package com.videogo.openapi;

import android.app.Application;

/**
 * Stand-in for the EZVIZ camera cloud SDK, which no registry serves: keeps the access token and
 * hands out players. There is no log, P2P transport or cloud behind it.
 */
public class EZOpenSDK {
    private static final EZOpenSDK instance = new EZOpenSDK();

    private String accessToken;

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    public static void initLib(Application application, String appKey, String specKey) {
    }

    public static EZOpenSDK getInstance() {
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    String getAccessToken() {
        return accessToken;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }
}

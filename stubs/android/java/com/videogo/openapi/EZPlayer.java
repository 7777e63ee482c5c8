package com.videogo.openapi;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

/**
 * Stand-in for the EZVIZ camera cloud SDK's live player, which no registry serves. startRealPlay
 * posts 102 (playing) to the handler when an access token is set and the device serial is
 * non-empty, else 103 (failed). While playing, the stream counts bytes at a fixed nominal rate.
 */
public class EZPlayer {
    private static final long STREAM_BYTES_PER_SECOND = 64 * 1024;

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean playing;
    private long playStart;
    private long receivedBytes;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void startRealPlay() {
        if (TextUtils.isEmpty(sdk.getAccessToken()) || TextUtils.isEmpty(deviceSerial)) {
            if (handler != null) {
                handler.sendEmptyMessage(103);
            }
            return;
        }
        if (!playing) {
            playing = true;
            playStart = SystemClock.elapsedRealtime();
        }
        if (handler != null) {
            handler.sendEmptyMessage(102);
        }
    }

    public void stopRealPlay() {
        receivedBytes = getStreamFlow();
        playing = false;
    }

    public void release() {
        stopRealPlay();
        handler = null;
        surfaceHolder = null;
    }

    /** Total bytes received since the player was created. */
    public long getStreamFlow() {
        if (!playing) {
            return receivedBytes;
        }
        return receivedBytes + (SystemClock.elapsedRealtime() - playStart) * STREAM_BYTES_PER_SECOND / 1000;
    }
}

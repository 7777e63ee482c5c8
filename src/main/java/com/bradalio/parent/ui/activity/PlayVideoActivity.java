/*
 * Plays a live camera stream full screen through the EZPlayer of the EZ open SDK. The monitor to
 * show arrives as a serializable intent extra. onCreate sets up the surface holder and a Handler
 * for player messages, and startPlay creates the player for the monitor's device serial and
 * channel, applies any verify code and starts real play. Messages 102 and 103 either hide the
 * waiting text or show a failure text and stop play, and the surface callbacks keep the player
 * pointed at the current holder. Pausing stops play, restarting starts the same player again, and
 * destroying stops and releases it.
 */
package com.bradalio.parent.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.util.Logger;
import com.videogo.openapi.EZPlayer;

public class PlayVideoActivity extends BaseActivity implements Handler.Callback, SurfaceHolder.Callback {
    @Bind(R.id.play_image_full)
    ImageView mPlayImageFull;
    @Bind(R.id.surf_video_full)
    SurfaceView mSurfVideoFull;
    @Bind(R.id.play_wait_full)
    TextView mPlayWaitFull;
    /**
     * Created on the first startPlay and reused on later restarts; it is released only in
     * onDestroy.
     */
    private EZPlayer player       = null;
    /**
     * Holds the current surface's holder, or null after that surface is destroyed.
     */
    private SurfaceHolder surfaceHolder = null;
    private Handler handler = null;
    private boolean playable = true;
    private RealTimeCareModule.MonitorsBean monitor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView, because they cannot be changed
        // once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // May be null if the extra is missing; startPlay then does nothing.
        monitor = (RealTimeCareModule.MonitorsBean) getIntent().getSerializableExtra("monitor");
        // The holder and handler must exist before startPlay, which passes both to the player.
        initSurface();
        startPlay();
    }

    @Override
    public String getTitleText() {
        return null;
    }

    /**
     * This screen uses no presenter or view and talks to the SDK player directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * 是否支持通知栏着色显示
     */
    @Override
    protected boolean isStatusBarTintEnabled() {
        return false;
    }

    @OnClick({R.id.play_image_full, R.id.surf_video_full})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.play_image_full:

                break;
            case R.id.surf_video_full:
                break;

        }
    }


    private void initSurface() {
        surfaceHolder = mSurfVideoFull.getHolder();
        surfaceHolder.addCallback(this);
        // The Handler is created on the main thread with this activity as its callback, so player
        // messages reach handleMessage on the UI thread, where the views can be changed.
        handler = new Handler(this);
    }

    private void startPlay() {
        if (monitor != null) {
            Logger.debug("TAG播放", monitor.getDevice_serial() + ":" + monitor.getChannel() + ":" + monitor.getVerify_code());
            mPlayWaitFull.setVisibility(View.VISIBLE);
            mPlayWaitFull.setText("正在加载中...");
            // On onRestart the existing player is reused instead of being created again.
            if (player == null) {
                player = BaseApplication.getEzOpenSdk().createPlayer(monitor.getDevice_serial(), monitor.getChannel());
            }
            // If createPlayer gives null, the waiting text keeps showing the loading message.
            if (player == null) {
                Logger.debug("TAG播放", "null");
                return;
            } else {
                // A null or empty verify code is not passed to the player.
                if (monitor.getVerify_code() != null && monitor.getVerify_code().length()>0) {
                    Logger.debug("TAG播放", monitor.getVerify_code() );
                    player.setPlayVerifyCode(monitor.getVerify_code()); //设置播放秘钥 ，视频加密是校验
                }
                // Handler and surface are set before startRealPlay so the player has a place to
                // report results and render to once play starts.
                player.setHandler(handler);//设置监听
                player.setSurfaceHold(surfaceHolder);//设置播放控件
                player.startRealPlay();
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the surface is recreated after startPlay, the player is moved to the new holder.
        if (player != null) {
            player.setSurfaceHold(holder);//设置播放控件
        }
        surfaceHolder = holder;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is detached from the surface that is going away. A startPlay that runs before
        // the next surfaceCreated passes a null holder, and surfaceCreated supplies the new one
        // afterwards.
        if (player != null) {
            player.setSurfaceHold(null);//设置播放控件
        }
        surfaceHolder = null;

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 102: // 播放成功
                onPlaySuccess(msg);
                break;
            case 103: // 播放失败
                onPlayFailure(msg.obj);
                break;

            default:
                break;
        }

        // Returning false lets the Handler also run its own handleMessage, which does nothing here
        // because the Handler is not subclassed.
        return false;
    }

    private void onPlaySuccess(Message msg) {
        Logger.debug("TAG播放", "播放成功");
        mPlayWaitFull.setVisibility(View.GONE);
    }

    private void onPlayFailure(Object obj) {
        Logger.debug("TAG播放", "播放失败");
        mPlayWaitFull.setVisibility(View.VISIBLE);
        mPlayWaitFull.setText("播放失败，请返回上个页面后，再次进入");
        // Play is stopped but the player is kept, so a later onRestart can start it again.
        if (player != null) {
            player.stopRealPlay();
        }

    }




    /**
     * Called from onPause, so the stream stops whenever the screen leaves the foreground.
     */
    private void pausePlay() {

        //停止播放
        if (player != null) {
            player.stopRealPlay();
            Logger.debug("TAG播放", "停止播放");
            mPlayWaitFull.setVisibility(View.VISIBLE);
            mPlayWaitFull.setText("暂停播放");
        }
    }

    @Override
    protected void onDestroy() {

        // super.onDestroy runs first, and the player is then stopped and released.
        super.onDestroy();
        if (player != null) {
            player.stopRealPlay();
            player.release();
            mPlayWaitFull.setVisibility(View.VISIBLE);
            mPlayWaitFull.setText("停止播放");
            Logger.debug("TAG播放", "destroy");

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows onStop, so coming back to this screen after it was hidden restarts
        // play on the existing player.
        startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }
}

/*
 * Plays a live video stream for the monitor passed in the starting intent, through an EZPlayer
 * created by BaseApplication.getEzOpenSdk(). The player reports back through a Handler, and
 * handleMessage routes those messages to success or failure. On success a repeating one-second
 * task posted on that Handler refreshes the speed readout; failure, pause and destroy cancel it.
 * The surface callbacks attach the player to the drawing surface and detach it as that surface
 * comes and goes, while onPause stops the stream and onRestart starts it again.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.util.Logger;
import com.videogo.openapi.EZPlayer;

public class RealTimeCareDetailActivity extends BaseActivity implements Handler.Callback, SurfaceHolder.Callback, View.OnClickListener {

    private boolean isFirstLoad = true;

    @Bind(R.id.surf_video)
    SurfaceView mSurfVideo;
    @Bind(R.id.play_image)
    ImageView mPlayImage;
    @Bind(R.id.full_img)
    ImageView mFullImg;
    @Bind(R.id.play_flow_tv)
    TextView mPlayFlowTv;
    @Bind(R.id.play_wait)
    TextView mPlayWait;

    private EZPlayer player = null;
    private SurfaceHolder surfaceHolder = null;
    private Handler handler = null;
    private RealTimeCareModule.MonitorsBean monitor;

    /**
     * The extra key "monitor" must match the one onCreate reads with getSerializableExtra.
     */
    public static void start(Context context, RealTimeCareModule.MonitorsBean monitor) {
        Intent intent = new Intent(context, RealTimeCareDetailActivity.class);
        intent.putExtra("monitor", monitor);
        context.startActivity(intent);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
        monitor = (RealTimeCareModule.MonitorsBean)getIntent().getSerializableExtra("monitor");

        mSurfVideo.setOnClickListener(this);
        mPlayImage.setOnClickListener(this);
        mFullImg.setOnClickListener(this);

        // initSurface must run before startPlay, because it creates the Handler that startPlay
        // gives to the player.
        initSurface();
        startPlay();
    }
    @Override
    public String getTitleText() {
        return monitor.getName();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    private void initSurface() {
        surfaceHolder = mSurfVideo.getHolder();
        surfaceHolder.addCallback(this);
        handler = new Handler(this);
    }

    private void startPlay() {
        if (monitor != null) {
            Logger.debug("TAG播放", monitor.getDevice_serial()+":"+monitor.getChannel()+":"
                    +monitor.getVerify_code());
            mPlayWait.setVisibility(View.VISIBLE);
            mPlayWait.setText("正在加载中...");
            // The player is created once and reused, so a restart after onPause starts the same
            // instance again.
            if (player == null) {
                player = BaseApplication.getEzOpenSdk().createPlayer(monitor.getDevice_serial(), monitor.getChannel());
            }
            if (player == null) {
                Logger.debug("TAG播放", "null");
                return;
            }
            // A verify code is passed to the player only when it is non-empty; otherwise playback
            // starts without one.
            if (monitor.getVerify_code() != null && monitor.getVerify_code().length() > 0) {
                Logger.debug("TAG播放", monitor.getVerify_code());
                player.setPlayVerifyCode(monitor.getVerify_code());
            }
            player.setHandler(handler);
            /** surfaceHolder 是 SurfaceHolder 类型参数，代表播放窗口 */
            player.setSurfaceHold(surfaceHolder);
            /** 开始播放，异步调用，参见 {@link handleMessage(Message msg)}  */
            player.startRealPlay();
        }
    }


    /**
     * Reattaches the player to a recreated surface and stores the holder, so a later startPlay
     * hands over the current one.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setSurfaceHold(holder);
        }
        surfaceHolder = holder;
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }


    /**
     * Detaches the player from the surface being destroyed and clears the stored holder until
     * surfaceCreated supplies a new one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setSurfaceHold(null);
        }
        surfaceHolder = null;
    }



    @Override
    public boolean handleMessage(final Message msg) {
        // Message 102 goes to onPlaySuccess and 103 to onPlayFailed; other messages are ignored.
        // Returning false lets the Handler's own handleMessage see them as well.
        switch (msg.what) {
            case 102:
               onPlaySuccess(msg);
                break;
            case 103:
                onPlayFailed(msg.obj);
                break;
            default:
                break;
        }
        return false;
    }

    private void onPlaySuccess(Message msg) {
        Logger.debug("TAG播放", "播放成功");
        mPlayWait.setVisibility(View.GONE);
        scheduleFlowUpdate();
    }

    /**
     * Shows a failure message, stops the stream and cancels the speed refresh. lastStreamFlow is
     * reset so that the first reading of a later stream is measured from zero.
     */
    private void onPlayFailed(Object obj) {
        Logger.debug("TAG播放", "播放失败");
        mPlayWait.setVisibility(View.VISIBLE);
        mPlayWait.setText("播放失败，请返回上个页面后，再次进入");
        if (player != null) {
            player.stopRealPlay();
        }
        lastStreamFlow = 0;
        handler.removeCallbacks(flowRunnable);
    }

    /**
     * Previous cumulative reading from getStreamFlow: the baseline that showFlow subtracts to get
     * the bytes of the last interval.
     */
    private long lastStreamFlow = 0;


    /**
     * Called from onPause, and acts only once a player exists. The stream comes back through
     * onRestart, so it restarts only after the activity has been stopped and started again.
     */
    private void pausePlay() {
        if (player != null) {
            mPlayWait.setVisibility(View.VISIBLE);
            mPlayWait.setText("暂停播放");
            player.stopRealPlay();
            handler.removeCallbacks(flowRunnable);
            Logger.debug("TAG播放", "停止播放");
        }
    }
    @Override
    protected void onDestroy() {
        // Stops and releases the player and removes the pending speed task, so the task no longer
        // reposts itself once the screen is gone.
        super.onDestroy();
        if (player != null) {
            mPlayWait.setVisibility(View.VISIBLE);
            mPlayWait.setText("停止播放");
            player.stopRealPlay();
            player.release();
            handler.removeCallbacks(flowRunnable);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.full_img:
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("monitor", monitor);
                startActivity(intent);
                break;
        }
    }


    private Runnable flowRunnable;

    /**
     * Reads the player's cumulative stream counter and passes it to showFlow; does nothing before
     * a player exists.
     */
    void updateFlow() {
        if (player != null) {
            long stream = player.getStreamFlow();
            showFlow(stream);
        }
    }

    private void showFlow(long stream) {
        // Bytes received since the last reading; a counter below the baseline counts as 0. For
        // example, a baseline of 10240 and a reading of 61440 give 51200 bytes, shown as "50.00
        // k/s" because readings come about once a second.
        long diff = stream - lastStreamFlow;
        diff = diff >= 0 ? diff : 0;
        float fv = (float) diff / 1024;
        String flow = String.format("%.2f k/s ", fv);
        mPlayFlowTv.setText("当前速度：" + flow);
        Logger.debug("flow", flow);
        lastStreamFlow = stream;
    }

    // Refreshes the stream speed on the UI thread once per second; a readout already scheduled is
    // removed first, so only one runs
    private void scheduleFlowUpdate() {
        // Removing the old task before the reference is replaced keeps a second success message
        // from leaving two refresh loops running.
        handler.removeCallbacks(flowRunnable);
        flowRunnable = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(RealTimeCareDetailTask.create(RealTimeCareDetailActivity.this));
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(flowRunnable, 1000);
    }
}

/*
 * Runs the launch screen: it goes full screen, asks UpdatePresenter to check for an update, and
 * routes the user on once sign-in has been tried. The presenter's replies arrive through the view
 * methods. showMessage opens an update dialog whose handlers either start the APK download or skip
 * it, and each path calls signIn. showSignInResult closes the dialog and schedules navigation.
 * showFields saves server settings, such as img_prefix, to the guide preferences that other
 * screens read.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.SharedPreferencesCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.UpdatePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.MultiFieldView;
import com.bradalio.parent.ui.widget.TipDialog;
import com.bradalio.parent.util.AppUtils;

public class SplashActivity extends BaseActivity implements MultiFieldView {
	private Handler handler = new Handler(Looper.getMainLooper());

	private TipDialog updateDialog;

	/**
	 * Fixed arguments sent with the update check in onCreate.
	 */
	int
			updateType = 1, 
			os = 1;
	double
			clientVersion = 1.0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		super.onCreate(savedInstanceState);
		((UpdatePresenter) presenter).checkUpdate(updateType, os, clientVersion);
	}

	@Override
	protected boolean isStatusBarTintEnabled() {
		return false;
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	public BasePresenter createPresenter() {
		return  buildPresenter();
	}

	@Override
	public BaseView createView() {
		return buildView();
	}

	public UpdatePresenter buildPresenter() {
		return new UpdatePresenter();
	}

	public MultiFieldView buildView() {
		return this;
	}

	@Override
	public void showMessage(String message) {
		super.showMessage(message);
		// Each call builds a new dialog and stores it in updateDialog, so later dismiss calls
		// reach only the newest one.
		updateDialog = new TipDialog(this);
		updateDialog.setTitle("版本更新");
		updateDialog.setMessage("版本: " + message);
		updateDialog.setOkListener(SplashUpdateConfirmListener.create(this));
		updateDialog.setCancelListener(SplashUpdateCancelListener.create(this));
		updateDialog.setOnKeyListener(SplashKeyListener.create(this));
		updateDialog.show();
	}

	/**
	 * The handlers below take the arguments of a click listener and a dialog key listener. This
	 * one starts the download into the external storage root, closes the dialog and moves the task
	 * to the background, then signs in.
	 */
	void onUpdateConfirmed(View v) {
		((UpdatePresenter) presenter).downloadApk(this, Environment.getExternalStorageDirectory().getAbsolutePath());
		updateDialog.dismiss();
		moveTaskToBack(true);
		((UpdatePresenter) presenter).signIn();
	}

	void onUpdateCancelled(View v) {
		((UpdatePresenter) presenter).signIn();
	}

	boolean onUpdateDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the first key-down of a back press calls signIn, so neither its key-up nor a held
		// key repeats it. Returning false leaves normal back handling to the dialog.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
			((UpdatePresenter) presenter).signIn();
		}
		return false;
	}

	@Override
	public void showSignInResult(boolean signedIn) {
		// updateDialog is null when no update message came in, hence the check.
		if(updateDialog != null){
			updateDialog.dismiss();
		}
		final SharedPreferences sp = this.getSharedPreferences("guide", Context.MODE_PRIVATE);
		// The task built from sp and signedIn runs 1000 ms later on the main thread.
		handler.postDelayed(SplashNavigateTask.create(this, sp, signedIn), 1000L);
	}

	void navigateNext(SharedPreferences sp, boolean signedIn) {
		boolean first_run = true;

		// A stored version of 1.0.0 is assumed when none is saved. When
		// AppUtils.isVersionNewer(current, stored) is true, the current version name is saved and
		// first_run stays true, so the guide opens. Otherwise first_run comes from the first flag,
		// which also defaults to true.
		String version = sp.getString("version", "1.0.0");
		String currentVersion = AppUtils.getVersionName();
		if (AppUtils.isVersionNewer(currentVersion, version)) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("version", AppUtils.getVersionName());
			SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
		} else {
			first_run = sp.getBoolean("first", true);
		}

		Intent intent;
		// After the first run, MainActivity opens whatever signedIn holds.
		if(first_run){
			intent = new Intent(this, GuideActivity.class);
		} else {
			if(signedIn){
				intent = new Intent(this, MainActivity.class);
			} else {
				intent = new Intent(this, MainActivity.class);
			}
		}
		startActivity(intent);
	}

	@Override
	public void showFields(String imagesServerPrefix, String defaultOrg, String protocolUrl) {
        // Values are written with apply, which stores them in memory at once and on disk in the
        // background.
        SharedPreferences sp = this.getSharedPreferences("guide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("img_prefix", imagesServerPrefix);
        editor.putString("default_id", defaultOrg);
        editor.putString("protocol_url", protocolUrl);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
	}

}

/*
 * Login screen that checks a phone number and password, asks LoginPresenter to log in, and on
 * success records a login flag and moves to MainActivity. The presenter reports back through
 * showUserInfo or showError, and each of them hides the loading indicator that attemptLogin shows.
 * The 'cookie_store' and 'baby_id' preference files are wiped on create and again on every resume,
 * and saveLoginFlag writes its flag into one of those same files. The back key and the left title
 * button both post "guest" on the default EventBus and send the user to a fresh MainActivity.
 */
package com.bradalio.parent.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.SharedPreferencesCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.module.db_module.UserInfo;
import com.bradalio.parent.presenter2.LoginPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.UserInfoView;
import com.talrator.network.util.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity<UserInfoView, LoginPresenter> implements UserInfoView{

    @Bind(R.id.login_btn)
    Button mLoginBtn;
    @Bind(R.id.login_name)
    EditText mLoginNameET;
    @Bind(R.id.login_pwd)
    EditText mLoginPwdET;
    @Bind(R.id.login_forget)
    TextView mLoginForget;
    @Bind(R.id.login_register)
    TextView mLoginRegister;

    private long mExitTime = 0;

    @Override
    public LoginPresenter createPresenter() {
        // Returns a new LoginPresenter on every call.
        return buildPresenter();
    }

    @Override
    public UserInfoView createView() {
        return getLoginView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before BaseActivity.onCreate runs, and the bound fields stay null
        // until ButterKnife.bind runs below.
        super.setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        clearCookies();
        // Prefills the name field with the last login name from the presenter; a null or empty
        // name leaves the field as the layout defines it.
        fillSavedUsername();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on each resume, coming back to this screen also discards stored
        // cookies and every 'baby_id' entry, including Login_flag.
        clearCookies();
    }

    private void fillSavedUsername() {
        final String username = presenter.getLastLoginName(getApplicationContext());
        if (!TextUtils.isEmpty(username)) {
            mLoginNameET.setText(username);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo, String message) {

        // apply updates the in-memory preferences at once and writes to disk later, so the flag is
        // already visible to later reads in this process even though finish follows immediately.
        saveLoginFlag();
        hideLoading();
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        runOnUiThread(LoginMessageTask.create(this, message));
        finish();
    }

    @Override
    public void showError(String message) {
        runOnUiThread(LoginToastTask.create(this, message));
        hideLoading();
    }

    void showToastMessage(String message) {
        showToast(message);
    }

    void showLoginMessage(String message) {
        showToast(message);
    }

    private boolean validateInput() {
        // The length check runs first, so an empty name gets the phone-number message rather than
        // the empty-fields one. Only the length is tested: '1380013800' (10 characters) fails
        // here, and any 11-character name with an empty password reaches the second check.
        if (mLoginNameET.getText().toString().length() != 11) {
            showToast("请输入正确的手机号");
        }
        else if (TextUtils.isEmpty(mLoginNameET.getText()) || TextUtils.isEmpty(mLoginPwdET.getText())) {
            showToast("用户名和密码不能为空");
        }
        else {
            return true;
        }
        return false;
    }

    private boolean checkNetwork() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            return true;
        } else {
            showToast("请检查网络设置");

            return false;
        }
    }

    private void attemptLogin() {
        // Because of short-circuit evaluation, the network is checked, and its toast shown, only
        // once the input has passed.
        if (validateInput() && checkNetwork()) {
            showLoading("正在登陆");
            // The loading indicator shown here is hidden again by whichever callback the presenter
            // makes, showUserInfo or showError.
            presenter.login(mLoginNameET.getText().toString(), mLoginPwdET.getText().toString());
        }
    }

    @OnClick(R.id.login_btn)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                attemptLogin();
                break;
        }
    }

    public LoginPresenter buildPresenter() {
        return new LoginPresenter();
    }

    public UserInfoView getLoginView() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public String getTitleText() {
        return "登录";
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
    public void onLeftBtnClick(View view) {
        // When this is posted from the main thread, EventBus calls MAIN-mode subscribers
        // immediately. A registered MainActivity's jumpHome has therefore already set
        // exitAfterGuest to true and finished itself, and the next line resets the flag to false
        // before a fresh MainActivity starts.
        EventBus.getDefault().post("guest");
        MainActivity.exitAfterGuest =false;
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
    @OnClick({R.id.login_forget, R.id.login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_forget:
                 ForgetPasswordActivity.start(this);
                break;


            case R.id.login_register:
                 startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }

    private void clearCookies() {
        // Clearing both files removes any stored cookie, the cached baby entries and Login_flag;
        // apply only queues the disk write.
        final SharedPreferences preferences = getSharedPreferences("cookie_store", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);

        final SharedPreferences preferences1 = getSharedPreferences("baby_id", MODE_PRIVATE);
        final SharedPreferences.Editor editor1 = preferences1.edit();
        editor1.clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor1);

    }


    private void saveLoginFlag() {
        final SharedPreferences preferences = getSharedPreferences("baby_id", MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Login_flag", true);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }
    //在Android中默认Back键的功能是结束当前Activity,返回上一个Activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; it runs the same guest sequence as onLeftBtnClick,
        // and returning true keeps the system from handling the key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post("guest");
            MainActivity.exitAfterGuest =false;
            startActivity(new Intent(this,MainActivity.class));
            finish();
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }

}

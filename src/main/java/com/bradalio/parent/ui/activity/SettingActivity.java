/*
 * Shows the settings screen: the current cache size with a way to clear it, a link to change the
 * password, and logout with a confirmation step. Clicks on cache and logout arrive in
 * onClick(View). Logout opens a TipDialog with confirm and cancel listeners, and onConfirmLogout
 * and onCancelLogout both dismiss the dialog held in logoutDialog.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.widget.TipDialog;
import com.bradalio.parent.util.CacheUtils;

public class SettingActivity extends BaseActivity {


    @Bind(R.id.size_cache)
    TextView sizeCache;
    private String cacheSize;
    @Bind(R.id.clear_cache)
    LinearLayout clearCache;
    @Bind(R.id.modify_passwprd)
    LinearLayout modifyPasswprd;
    @Bind(R.id.login_out)
    Button loginOut;
    private TipDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // loadCacheSize must run before the label is set; if it fails, cacheSize stays null.
        loadCacheSize();
        sizeCache.setText(cacheSize);

    }

    private void loadCacheSize() {
        // A failure is only printed, and cacheSize keeps its previous value.
        try {
            cacheSize = CacheUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "系统设置";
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
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    @OnClick({R.id.clear_cache, R.id.login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_cache:
                clearCache();
                break;
            case R.id.login_out:
                // A new dialog replaces logoutDialog on every logout click, so the confirm and
                // cancel handlers dismiss the latest one.
                logoutDialog = new TipDialog(this);
                logoutDialog.setMessage("是否确认退出");
                logoutDialog.setTitle("");
                logoutDialog.setOkListener(SettingLogoutConfirmListener.create(this));
                logoutDialog.setCancelListener(SettingLogoutCancelListener.create(this));
                logoutDialog.show();
                break;
        }
    }

    /**
     * Logs out through the application, opens LoginActivity and finishes this screen. It expects
     * logoutDialog to have been created by a logout click.
     */
    void onConfirmLogout(View view) {
        BaseApplication.getInstance().logout();
        startActivity(new Intent(this, LoginActivity.class));
        logoutDialog.dismiss();
        finish();
    }

    void onCancelLogout(View view) {
        logoutDialog.dismiss();
    }


    /**
     * The label is set to "0K" directly instead of measuring the cache again.
     */
    private void clearCache() {
        CacheUtils.clearCache(this);
        sizeCache.setText("0K");
    }

    /**
     * Opens the password change screen. The binder wires this no-argument overload to the
     * modify_passwprd view.
     */
    @OnClick(R.id.modify_passwprd)
    public void onClick() {
        ModifyPasswordActivity.start(this);
    }
}

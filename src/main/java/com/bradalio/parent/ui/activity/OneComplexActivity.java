/*
 * Runs a login demo that logs each step into one text view. On creation it builds a MainPresenter
 * and starts its init with the demo name and password from string resources. Presenter callbacks
 * arrive through the UserActionView methods, and each adds its line to a shared StringBuilder, so
 * the view shows the whole history. A successful login adds a fixed line and then calls finish on
 * the presenter.
 */
package com.bradalio.parent.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.module.db_module.UserInfo;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.MainPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.UserActionView;

public class OneComplexActivity extends BaseActivity implements UserActionView {

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    private TextView tvProcess;
    private StringBuilder msgBuilder = new StringBuilder("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_one_complex);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The text view must be found before the first appendMessage call below, which writes to
        // it.
        initProcessView();
        appendMessage("开始登录...");
        ((MainPresenter) presenter).init(this, getString(R.string.demo_login_name), getString(R.string.demo_login_password));
    }

    @Override
    public String getTitleText() {
        return "魔格";
    }

    private void initProcessView() {
        tvProcess = (TextView) findViewById(R.id.process_msg);
    }


    /**
     * Each message is kept and the whole accumulated text is set on the view again, so earlier
     * lines stay visible; after appending "a" then "b" the view shows "a\nb\n".
     */
    private void appendMessage(String message) {
        msgBuilder.append(message).append("\n");
        tvProcess.setText(msgBuilder);
    }

    @Override
    public void selectUser(String message) {
        appendMessage(message);
    }

    @Override
    public void deleteUser(String message) {
        showToast(message);
        appendMessage(message);
    }

    @Override
    public void showUserInfo(UserInfo userInfo, String message) {
        // Only a fixed success line is added; the userInfo and message arguments are not used.
        appendMessage("登录成功");
        ((MainPresenter) presenter).finish();
    }

    @Override
    public void showError(String error) {

    }

    public MainPresenter buildPresenter() {
        return new MainPresenter();
    }

    public UserActionView getView() {
        return this;
    }
}

/*
 * Password change screen that validates the old, new and confirmation fields and passes the change
 * to ForgetPasswordPresenter. It closes itself when the presenter reports success through
 * showPasswordChanged.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter2.ForgetPasswordPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.LoadingView;

public class ModifyPasswordActivity extends BaseActivity<LoadingView, ForgetPasswordPresenter> implements LoadingView {

    @Bind(R.id.pwd_old)
    EditText pwdOld;
    @Bind(R.id.pwd_new)
    EditText pwdNew;
    @Bind(R.id.pwd_confirm)
    EditText pwdConfirm;
    @Bind(R.id.pwd_submit)
    Button pwdSubmit;

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public LoadingView createView() {
        return getModifyView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.modify_password);
        // Unlike the other screens, the views are bound here before BaseActivity.onCreate runs, so
        // the fields are already set when the base onCreate executes.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    public String getTitleText() {
        return "修改密码";
    }

    public ForgetPasswordPresenter buildPresenter() {
        return new ForgetPasswordPresenter();
    }


    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    public LoadingView getModifyView() {
        return this;
    }

    @OnClick(R.id.pwd_submit)
    public void onClick() {
        // The old and new passwords must each have at least 6 characters; an old value of '12345'
        // fails here even if new and confirm match. The confirmation only has to equal the new
        // value.
        if(pwdOld.getText().toString().length()<6||pwdNew.getText().toString().length()<6){
            showToast("请检查输入的密码");
        }else{
            if(pwdNew.getText().toString().equals(pwdConfirm.getText().toString())){
                // The new password is passed first and the old one second.
                presenter.forgetPassword(pwdNew.getText().toString(),pwdOld.getText().toString());
            }else{
                showToast("请检查新密码与确认密码是否相同");
            }
        }
    }

    @Override
    public void showPasswordChanged() { finish(); }

}

/*
 * Runs the forgotten-password form: request a verification code for a phone number, then submit
 * that code with a new password typed twice. PasswordPresenter sends both requests, while the
 * activity only checks that the two password fields match. Requesting a code starts a 60-second
 * CodeCountDownTimer that disables the send button and shows the seconds left, or stops and resets
 * the button once the number field is not 11 characters long. The timer is created in onCreate and
 * cancelled in onDestroy, so both must stay in place for it to be usable and stopped.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.PasswordPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.EmptyStateView;

public class ForgetPasswordActivity extends BaseActivity implements EmptyStateView {

    @Bind(R.id.forget_phone_number)
    EditText forgetPhoneNumber;
    @Bind(R.id.forget_code)
    EditText forgetCode;
    @Bind(R.id.forget_get_code)
    Button forgetGetCode;
    @Bind(R.id.forget_new_pwd)
    EditText forgetNewPwd;
    @Bind(R.id.forget_confirm_pwd)
    EditText forgetConfirmPwd;
    @Bind(R.id.forget_submit)
    Button forgetSubmit;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.forget_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // 60000 ms total with a tick every 1000 ms; each tick shows the remaining milliseconds
        // divided by 1000, e.g. 45300 ms left shows 45秒.
        codeTimer = new CodeCountDownTimer(60000*1, 1000);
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
    public String getTitleText() {
        return "找回密码";
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public PasswordPresenter buildPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    public EmptyStateView getView() {
        return this;
    }

    @OnClick({R.id.forget_get_code,R.id.forget_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The code request goes out before the timer starts and whatever the number's length;
            // the 11-character check only happens in the timer's ticks.
            case R.id.forget_get_code:
                ((PasswordPresenter)presenter).sendVerificationCode(forgetPhoneNumber.getText().toString());
                codeTimer.start();
                break;
            case R.id.forget_submit:
                // The two new-password fields must be exactly equal; only then are the code, phone
                // number and confirmed password built into reset parameters and submitted.
                if (forgetNewPwd.getText().toString().equals(forgetConfirmPwd.getText().toString())) {
                    ((PasswordPresenter)presenter).submitNewPassword(((PasswordPresenter)presenter).buildResetParams(forgetCode.getText().toString(),forgetPhoneNumber.getText().toString(),forgetConfirmPwd.getText().toString()));
                    // The screen closes right after the submit call, without waiting for its
                    // result.
                    finish();
                } else {
                    // On a mismatch the screen stays open and nothing is sent.
                    showToast("两次输入密码不一致");
                }
                break;
        }
    }

    /**
     * Assigned in onCreate; onClick and onDestroy both call it and rely on that assignment having
     * happened.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so the timer no longer updates the button after the
        // activity is destroyed.
        codeTimer.cancel();
        super.onDestroy();
    }

    /**
     * Inner class, so its callbacks read and change the activity's views and its codeTimer field
     * directly.
     */
    class CodeCountDownTimer extends CountDownTimer {


        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button usable again and relabels it 重新发送 (resend) once the full minute has
            // run or a tick resets it.
            forgetGetCode.setClickable(true);
            forgetGetCode.setText("重新发送");
            forgetGetCode.setBackgroundColor(Color.parseColor("#F08300"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Counts the characters in the number field: exactly 11 keeps the countdown going; any
            // other length, including empty, stops it.
            if (forgetPhoneNumber != null&&forgetPhoneNumber.length()==11) {
                forgetGetCode.setClickable(false);
                forgetGetCode.setBackgroundColor(Color.parseColor("#CCCCCC"));
                // The label is whole seconds left, e.g. 12999 ms shows 12秒.
                forgetGetCode.setText(millisUntilFinished / 1000 + "秒");
            } else {
                showToast("请输入手机号");
                // cancel() does not call onFinish, so a countdown already shown on the button is
                // ended here the same way.
                codeTimer.cancel();
                // If the first tick already fails the check, the button was never disabled, so it
                // is not reset.
                if (!forgetGetCode.isClickable()) {
                    onFinish();
                }
            }
        }
    }
}

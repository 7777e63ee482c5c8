/*
 * Shows a student's pick-up password. On creation it builds a StudentInfoPresenter through
 * createPresenter and asks it to load the student detail list. The result comes back through
 * showBabyDetail, which writes the first student's password into the bound text view. A static
 * start method opens this screen, which has a back button and a fixed title.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.StudentInfoPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.BabyDetailSyncView;

public class PassWordActivity extends BaseActivity implements BabyDetailSyncView {
    @Bind(R.id.pick_up_password)
    TextView pickUpPassword;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password);
        // Binding comes after setContentView so the pick_up_password view exists; the presenter
        // cast below relies on createPresenter having returned a StudentInfoPresenter.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ((StudentInfoPresenter) presenter).loadStudentDetailList();
    }

    /**
     * 打开本Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PassWordActivity.class);
        context.startActivity(intent);
    }


    @Override
    public String getTitleText() {
        return "接送密码";
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    public StudentInfoPresenter buildPresenter() {
        return new StudentInfoPresenter();
    }

    public BabyDetailSyncView getView() {
        return this;
    }

    @Override
    public void showBabyDetail(BabyDetailModule babyDetailModule) {
        // Only the first student's password is shown; the list must hold at least one entry, since
        // get(0) throws on an empty list.
        pickUpPassword.setText(babyDetailModule.getStudent().get(0).getPassword());
    }

}

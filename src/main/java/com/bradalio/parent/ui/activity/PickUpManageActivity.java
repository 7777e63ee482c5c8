/*
 * Shows one child's pick-up (shuttle) records for a single day and lets the user step back or
 * forward one day at a time. The child id is read from the baby_id shared preferences, and
 * PickUpPresenter loads the records for a date string from DateUtils. Results come back through
 * showPickUpManage, which fills the adapter or shows the empty layout. The yesterday and tomorrow
 * labels share onClick, which clears the adapter, shifts dayOffset by one day and reloads. The
 * right button opens the password screen.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.adapter.PickUpManageAdapter;
import com.bradalio.parent.module.impl.PickUpManageModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.PickUpPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.PickUpManageView;
import com.bradalio.parent.util.DateUtils;

import java.util.Date;

public class PickUpManageActivity extends BaseActivity implements PickUpManageView {
    @Bind(R.id.pick_up_rv)
    RecyclerView mPickUpRv;
    @Bind(R.id.pick_up_day)
    TextView pickUpDay;
    @Bind(R.id.pick_up_yesterday)
    TextView pickUpYesterday;
    @Bind(R.id.pick_up_tomorrow)
    TextView pickUpTomorrow;
    PickUpManageAdapter adapter;
    /**
     * Stays 0 when the preference holds no id, and 0 is then what gets loaded.
     */
    int babyId = 0;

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
        setContentView(R.layout.activity_pick_up);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The id is read once here, so a later change to the stored id is only seen when this
        // screen is created again.
        SharedPreferences sp = getSharedPreferences("baby_id", Context.MODE_PRIVATE);
        babyId = sp.getInt("id", 0);
        ((PickUpPresenter) presenter).loadPickUpManage(babyId, DateUtils.getToday());
        pickUpDay.setText(DateUtils.getToday() + "\n" + DateUtils.getWeekday(DateUtils.getToday()));
        // The adapter is created after the first load request; showPickUpManage and onClick both
        // write to it.
        adapter = new PickUpManageAdapter(this);
        mPickUpRv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPickUpRv.setLayoutManager(layoutManager);

    }

    /**
     * 打开本Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PickUpManageActivity.class);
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

    /**
     * 重写右边按钮事件
     */
    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        PassWordActivity.start(this);
    }

    @Override
    protected boolean showRightButton() {
        return true;
    }

    @Override
    protected int getRightButtonImageRes() {
        return R.drawable.password;
    }

    @Override
    public String getTitleText() {
        return "接送管理";
    }

    public PickUpPresenter buildPresenter() {
        return new PickUpPresenter();
    }

    public PickUpManageView getView() {
        return this;
    }

    @Override
    public void showPickUpManage(PickUpManageModule pickUpManageModule) {
        // A null shuttle list leaves the screen unchanged, an empty list shows the no-data layout,
        // and a non-empty list hides that layout and hands the rows to the adapter.
        if (pickUpManageModule.getShuttle() != null) {
            if (pickUpManageModule.getShuttle().size() > 0) {
                getNoDataLayout().setVisibility(View.GONE);
                adapter.setShuttles(pickUpManageModule.getShuttle());
            } else {
                getNoDataLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.pick_up_tomorrow, R.id.pick_up_yesterday})
    public void onClick(View view) {
        // Both branches clear the old rows first, because for a day with no records
        // showPickUpManage never calls setShuttles and the previous day's rows would stay visible.
        switch (view.getId()) {
            case R.id.pick_up_yesterday:
                adapter.clear();
                showPreviousDay();
                break;
            case R.id.pick_up_tomorrow:
                adapter.clear();
                showNextDay();
                break;
        }
    }

    /**
     * Millisecond offset from today of the day on display. It starts at zero and lives as long as
     * the activity; each yesterday or tomorrow press moves it by exactly one day.
     */
    long dayOffset = 0;

    /**
     * 显示前一天的接送记录
     */
    private void showPreviousDay() {
        // 24 * 3600 * 1000 = 86,400,000 ms is one day and fits in an int before it is added to the
        // long; two presses of yesterday leave dayOffset at -172,800,000, two days before today.
        dayOffset -= 24 * 3600 * 1000;

        // The shown date is rebuilt from today on every press, so if the date rolls over while the
        // screen is open, the offset counts from the new today.
        Date showDate = new Date(DateUtils.parseMillis(DateUtils.getToday()) + dayOffset);
        // The label, its weekday and the load request below all use the same showDate.
        pickUpDay.setText(DateUtils.formatDate(showDate) + "\n" + DateUtils.getWeekday(DateUtils.formatDate(showDate)));
        ((PickUpPresenter) presenter).loadPickUpManage(babyId, DateUtils.formatDate(showDate));

    }

    /**
     * 显示后一天的接送记录
     */
    private void showNextDay() {
        dayOffset += 24 * 3600 * 1000;
        // Same computation as showPreviousDay with the opposite sign; one press from zero gives
        // today's start plus 86,400,000 ms.
        Date showDate = new Date(DateUtils.parseMillis(DateUtils.getToday()) + dayOffset);
        pickUpDay.setText(DateUtils.formatDate(showDate) + "\n" + DateUtils.getWeekday(DateUtils.formatDate(showDate)));
        ((PickUpPresenter) presenter).loadPickUpManage(babyId, DateUtils.formatDate(showDate));

    }


}

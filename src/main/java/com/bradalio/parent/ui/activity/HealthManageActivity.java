/*
 * Shows one child's health summary: today's temperature, diet notes and illness history. Two rows
 * lead to detail screens, and a right button leads to temperature history. launch puts a list
 * position in the intent; onCreate asks the StudentListPresenter for student details, which come
 * back through showBabyDetail and are read at that position. A broadcast receiver, registered in
 * onCreate and removed in onDestroy, repeats the load whenever an "action.refresh" broadcast
 * arrives.
 */
package com.bradalio.parent.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradalio.parent.R;
import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.presenter2.StudentListPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.BabyDetailLoadView;

public class HealthManageActivity extends BaseActivity<BabyDetailLoadView, StudentListPresenter> implements BabyDetailLoadView {

    @Bind(R.id.tv_food_no)
    RelativeLayout tvFoodNo;
    @Bind(R.id.tv_sick_history)
    RelativeLayout tvSickHistory;
    @Bind(R.id.temperature_today)
    TextView temperatureToday;
    @Bind(R.id.baby_up)
    TextView babyUp;
    @Bind(R.id.baby_down)
    TextView babyDown;
    /**
     * Index into the student list of each returned module; taken from the "position" extra, or 0
     * if the extra is absent.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_health_manage);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.loadStudentDetail();
        position = getIntent().getIntExtra("position", 0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh");
        // Must stay paired with the unregisterReceiver call in onDestroy; otherwise Android
        // reports the receiver as leaked when the activity is destroyed.
        registerReceiver(refreshReceiver, intentFilter);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action triggers a reload, and its result again arrives through
            // showBabyDetail.
            if (intent.getAction().equals("action.refresh")) {
                presenter.loadStudentDetail();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Callers pass the child's index in the student list, and every loaded module is read at that
     * index.
     */
    public static void launch(Context context, int _position) {
        Intent intent = new Intent(context, HealthManageActivity.class);
        intent.putExtra("position", _position);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "健康管理";
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public StudentListPresenter createPresenter() {
        return new StudentListPresenter();
    }

    @Override
    public BabyDetailLoadView createView() {
        return this;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    protected String getRightButtonText() {
        return "历史体温";
    }

    @Override
    protected boolean showRightButton() {
        return true;
    }

    @Override
    public void onRightBtnClick(View view) {
        HistoryTemperatureActivity.launch(this);
    }

    @OnClick({R.id.tv_food_no, R.id.tv_sick_history})
    public void onClick(View view) {
        // Both rows open NeedCareActivity and differ only in the title string they pass.
        switch (view.getId()) {
            // 饮食
            case R.id.tv_food_no:
                NeedCareActivity.start(this, "饮食禁忌");
                break;
            // 病史
            case R.id.tv_sick_history:
                NeedCareActivity.start(this, "过往病史");
                break;
        }
    }

    @Override
    public void showBabyDetail(BabyDetailModule module) {
        // A temperature of 0 leaves the text as laid out. Otherwise the number's text is split
        // after two characters, and only the third character is kept after the point: for example,
        // text 365 gives 36 + . + 5 + °C, shown as 36.5°C.
        if (module.getStudent().get(position).getTemperature() != 0) {
            temperatureToday.setText(String.valueOf(module.getStudent().get(position).getTemperature()).substring(0, 2) + "." + String.valueOf(module.getStudent().get(position).getTemperature()).substring(2, 3) + "°C");
        }
        // Null diet or illness text leaves the matching TextView unchanged, so a refresh never
        // clears text that is already shown.
        if (module.getStudent().get(position).getDiet() != null) {
            babyUp.setText(module.getStudent().get(position).getDiet());
        }
        if (module.getStudent().get(position).getIllness() != null) {
            babyDown.setText(module.getStudent().get(position).getIllness());
        }
    }
}

/*
 * Lists the monitors available for one child and opens a detail screen for the one tapped. The
 * child id comes from the baby_id shared preferences. onCreate sets up the adapter and the list,
 * then asks RealTimeCarePresenter for the monitor list and for an access token. showRealTimeCare
 * fills the adapter or shows the empty layout, and showAccessToken stores the token on the
 * application object. onItemClick passes the chosen monitor to RealTimeCareDetailActivity.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.adapter.RealTimeCareAdapter;
import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.RealTimeCarePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseApplication;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.RealTimeCareView;

public class RealTimeCareActivity extends BaseActivity implements RealTimeCareAdapter.RealTimeCareItemListener, RealTimeCareView {
    @Bind(R.id.real_time_rv)
    RecyclerView realTimeRv;
    private RealTimeCareAdapter adapter;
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
        setContentView(R.layout.activity_realtime_care);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("baby_id", Context.MODE_PRIVATE);
        // Falls back to 0 when no id has been stored.
        babyId = sp.getInt("id", 0);
        adapter = new RealTimeCareAdapter(this);
        realTimeRv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        realTimeRv.setLayoutManager(layoutManager);
        // The adapter and its click listener are in place before the two load requests, so results
        // can go straight into it.
        adapter.setOnItemClickListener(this);
        ((RealTimeCarePresenter) presenter).loadRealTimeCare(babyId);
        ((RealTimeCarePresenter) presenter).loadAccessToken();

    }

    /**
     * 打开本Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RealTimeCareActivity.class);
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
    public String getTitleText() {
        return "实时看护";
    }

    public RealTimeCarePresenter buildPresenter() {
        return new RealTimeCarePresenter();
    }

    public RealTimeCareView getView() {
        return this;
    }

    @Override
    public void onItemClick(View view, int position, RealTimeCareModule.MonitorsBean monitorsBean) {

        // The whole monitor item is handed to the detail screen; view and position are not used.
        RealTimeCareDetailActivity.start(this, monitorsBean);

    }

    @Override
    public void showRealTimeCare(RealTimeCareModule realTimeCareModule) {
        // A non-empty list hides the no-data layout, replaces the adapter's data and redraws the
        // rows. An empty list shows the no-data layout and leaves any old rows in the adapter.
        if (realTimeCareModule.getMonitors().size() > 0) {
            getNoDataLayout().setVisibility(View.GONE);
            adapter.setMonitors(realTimeCareModule.getMonitors());
            adapter.notifyDataSetChanged();
        } else {
            getNoDataLayout().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showAccessToken(String accessToken) {
        // The token is kept on the application instance rather than in this activity, so it
        // outlives this screen.
        BaseApplication.getInstance().setEzAccessToken(accessToken);
    }
}

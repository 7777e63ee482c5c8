/*
 * Lists a child's recent temperature readings in a vertical RecyclerView. onCreate reads the
 * stored child ID, asks the HistoryTemperaturePresenter to load readings and sets up the adapter
 * and layout manager. The presenter answers through showTemperatureHistory, which either fills the
 * adapter or shows the base activity's no-data layout.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.adapter.HistoryTemperatureAdapter;
import com.bradalio.parent.module.impl.HistoryTemperatureModule;
import com.bradalio.parent.presenter2.HistoryTemperaturePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.HistoryTemperatureView;

public class HistoryTemperatureActivity extends BaseActivity<HistoryTemperatureView, HistoryTemperaturePresenter> implements HistoryTemperatureView {

    @Bind(R.id.history_temperature)
    RecyclerView mHistoryTemperature;
    HistoryTemperatureAdapter adapter;
    int babyId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_histroy_tp);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The child ID is read from the "baby_id" preferences under key id; 0 is used when nothing
        // has been stored.
        babyId = getSharedPreferences("baby_id", MODE_PRIVATE).getInt("id", 0);
        presenter.loadHistoryTemperature(babyId, 0, 7);
        adapter = new HistoryTemperatureAdapter(this);
        mHistoryTemperature.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mHistoryTemperature.setLayoutManager(manager);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HistoryTemperatureActivity.class));
    }

    @Override
    public String getTitleText() {
        return "最近一周体温";
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    public HistoryTemperaturePresenter createPresenter() {
        return new HistoryTemperaturePresenter();
    }

    @Override
    public HistoryTemperatureView createView() {
        return this;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }

    @Override
    public void showTemperatureHistory(HistoryTemperatureModule module) {
        // A non-empty healthy list hides the no-data layout and hands the whole module to the
        // adapter; an empty list only shows that layout and leaves the adapter untouched, so rows
        // from an earlier load stay in it.
        if(module.getHealthy().size()>0){
            getNoDataLayout().setVisibility(View.GONE);
            adapter.setModule(module);
        }else{
            getNoDataLayout().setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a day's recipes as a vertical list, starting at today and moving back or forward one day
 * per button press. onCreate reads the "org_id" value from shared preferences and asks a
 * RecipesPresenter to load today's recipes. The result arrives in showStrings, which either fills
 * the adapter or shows the no-data layout. The previous and next handlers clear the list, shift a
 * running day offset and request the recipes for the new date.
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
import com.bradalio.parent.adapter.RecipesDailyAdapter;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.RecipesPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.StringListView;
import com.bradalio.parent.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class RecipesDailyActivity extends BaseActivity implements StringListView {


    @Bind(R.id.recipes_daily_rv)
    RecyclerView mRecipesDailyRv;
    @Bind(R.id.recipes_last_day)
    TextView recipesLastDay;
    @Bind(R.id.recipes_tomorrow)
    TextView recipesTomorrow;
    @Bind(R.id.recipes_day)
    TextView recipesDay;
    private RecipesDailyAdapter adapter;

    /**
     * Read from the "baby_id" preferences under "org_id"; it is 0 when nothing was stored.
     */
    int orgId;
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recipes);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("baby_id", Context.MODE_PRIVATE);
        orgId = sharedPreferences.getInt("org_id",0);

        ((RecipesPresenter) presenter).loadRecipes(orgId, DateUtils.getToday());
        // The header shows the date and its weekday on two lines.
        recipesDay.setText(DateUtils.getToday() + "\n" + DateUtils.getWeekday(DateUtils.getToday()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecipesDailyRv.setLayoutManager(layoutManager);
        adapter = new RecipesDailyAdapter(this);
        mRecipesDailyRv.setAdapter(adapter);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecipesDailyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "每日食谱";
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
     * Supplies a RecipesPresenter, the type that onCreate and the day handlers cast presenter to.
     */
    public RecipesPresenter newPresenter() {
        return new RecipesPresenter();
    }

    public StringListView getView() {
        return this;
    }

    @Override
    public void showStrings(ArrayList<String> strings) {
        // An empty list only shows the no-data layout and leaves the adapter as it is. After a day
        // change the adapter is already empty, because onClick cleared it.
        if(strings.size()>0){
            getNoDataLayout().setVisibility(View.GONE);
            adapter.setRecipes(strings);
            adapter.notifyDataSetChanged();
        }else {
            getNoDataLayout().setVisibility(View.VISIBLE);
        }


    }




    /**
     * Milliseconds added to today's date. Each press moves it by 86,400,000 (1000*60*60*24, which
     * fits in an int). Two previous presses and one next press leave -86,400,000, which is
     * yesterday.
     */
    long dayOffset = 0;
    @OnClick({R.id.recipes_last_day, R.id.recipes_tomorrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recipes_last_day:
                adapter.clear();
                previousDay();
                break;
            case R.id.recipes_tomorrow:
                adapter.clear();
                nextDay();
                break;
        }
    }

    private void previousDay() {
        dayOffset -= 1000*60*60*24;
        // Today is parsed again on every press and the offset is added to it, so the shown date is
        // always relative to the current day.
        Date date = new Date(DateUtils.parseMillis(DateUtils.getToday()) + dayOffset);
        recipesDay.setText(DateUtils.formatDate(date) + "\n" + DateUtils.getWeekday(DateUtils.formatDate(date)));
        ((RecipesPresenter) presenter).loadRecipes(orgId, DateUtils.formatDate(date));
    }

    private void nextDay() {
        dayOffset += 1000*60*60*24;
        Date date = new Date(DateUtils.parseMillis(DateUtils.getToday()) + dayOffset);
        recipesDay.setText(DateUtils.formatDate(date) + "\n" + DateUtils.getWeekday(DateUtils.formatDate(date)));
        ((RecipesPresenter) presenter).loadRecipes(orgId, DateUtils.formatDate(date));
    }
}

/*
 * Lists special lessons for one organization and opens a lesson's detail screen on tap. onCreate
 * reads the organization id from the intent and asks SpecialLessonPresenter to load lessons. It
 * then sets up a vertical RecyclerView with SpecialLessonAdapter. The presenter answers through
 * showCourses, which either fills the adapter or swaps in the no-data layout. start is the way in,
 * and it writes the org_id extra that onCreate reads.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.adapter.SpecialLessonAdapter;
import com.bradalio.parent.module.impl.SpecialLessonModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.SpecialLessonPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.SpecialLessonView;

import java.util.List;

public class SpecialLessonActivity extends BaseActivity implements SpecialLessonAdapter.SpecialLessonItemListener,SpecialLessonView {

    @Bind(R.id.spacial_lesson_rv)
    RecyclerView mRecyclerView;
    SpecialLessonAdapter adapter;
    @Bind(R.id.no_data)
    LinearLayout noData;
    int orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special_lesson);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an org_id extra, as when the activity is started other than through start, orgId
        // is 4; the other two load arguments are fixed at 0 and 16.
        orgId = intent.getIntExtra("org_id", 4);
        ((SpecialLessonPresenter) presenter).loadSpecialLessons(orgId,0,16);

        adapter = new SpecialLessonAdapter(this);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showCourses(List<SpecialLessonModule.CoursesBean> courses) {
        // courses must not be null. An empty list hides the RecyclerView and leaves the adapter's
        // earlier rows untouched; a non-empty one replaces them via setCourses.
        if (courses.size() == 0){
            noData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            noData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setCourses(courses);
        }
    }

    public static void start(Context context, int orgId) {
        Intent intent = new Intent(context, SpecialLessonActivity.class);
        intent.putExtra("org_id", orgId);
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
    public void onItemClick(View view, int position, int id) {
        // The third argument, not the adapter position, is the id passed on;
        // SpecialLessonDetailActivity reads it back from its key extra.
        SpecialLessonDetailActivity.start(this, id);
    }

    @Override
    public String getTitleText() {
        return "特色课程";
    }

    @Override
    public BasePresenter createPresenter() {
        return  buildPresenter();
    }

    @Override
    public BaseView createView() {
        return buildView();
    }

    /**
     * Its return type matches the cast in onCreate, so changing the presenter class here means
     * changing that cast too.
     */
    public SpecialLessonPresenter buildPresenter() {
        return new SpecialLessonPresenter();
    }

    public SpecialLessonView buildView() {
        return this;
    }

}

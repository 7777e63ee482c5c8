/*
 * Shows teacher feedback for the child whose id is stored in preferences. onCreate reads that id,
 * asks FeedbackPresenter to load feedback, and sets up a vertical RecyclerView with
 * TeacherFeedBackAdapter. The presenter's answer comes back through showFeedBack, which hands the
 * module to the adapter or shows the base class's no-data layout.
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
import com.bradalio.parent.adapter.TeacherFeedBackAdapter;
import com.bradalio.parent.module.impl.TeacherFeedBackModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.presenter2.FeedbackPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;
import com.bradalio.parent.ui.view.TeacherFeedBackView;

public class TeacherFeedBackActivity extends BaseActivity implements TeacherFeedBackView{

    @Bind(R.id.teacher_feedback_rv)
    RecyclerView mTeacherFeedbackRv;
    TeacherFeedBackAdapter feedbackAdapter;
    /**
     * Stays 0 until onCreate reads the stored id.
     */
    int babyId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_feedback);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("baby_id", Context.MODE_PRIVATE);
        // Reads key id from the baby_id preferences file; with nothing saved, the id is 0. The
        // other two load arguments are fixed at 0 and 16.
        babyId = sp.getInt("id", 0);
        ((FeedbackPresenter) presenter).loadFeedback(babyId, 0, 16);

        feedbackAdapter = new TeacherFeedBackAdapter(this);
        mTeacherFeedbackRv.setAdapter(feedbackAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mTeacherFeedbackRv.setLayoutManager(layoutManager);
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
     * Unlike the other screens, start passes no extras, since the id comes from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleText() {
        return "老师反馈";
    }

    @Override
    public BasePresenter createPresenter() {
        return  buildPresenter();
    }

    @Override
    public BaseView createView() {
        return buildView();
    }

    public FeedbackPresenter buildPresenter() {
        return new FeedbackPresenter();
    }

    public TeacherFeedBackView buildView() {
        return this;
    }

    @Override
    public void showFeedBack(TeacherFeedBackModule feedback) {
        // getCourses() must not be null. An empty list only shows the no-data layout and does not
        // clear the adapter, so rows set earlier stay in it.
        if (feedback.getCourses().size()>0){
            getNoDataLayout().setVisibility(View.GONE);
            feedbackAdapter.setModule(feedback);
        }else {
            getNoDataLayout().setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists a child's lesson arrangement in a vertical RecyclerView. onCreate reads the stored child
 * ID, asks the LessonPresenter to load the arrangement for it and sets up the adapter and layout
 * manager. The presenter answers through showLessonArrangement, which either passes the module to
 * the adapter or shows the base activity's no-data layout.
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
import com.bradalio.parent.adapter.LessonArrangeAdapter;
import com.bradalio.parent.module.impl.LessonArrangeModule;
import com.bradalio.parent.presenter2.LessonPresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.view.LessonArrangeView;

public class LessonArrangeActivity extends BaseActivity<LessonArrangeView, LessonPresenter> implements LessonArrangeView {

    @Bind(R.id.lesson_arrange_rv)
    RecyclerView mLessonArrangeRv;
    LessonArrangeAdapter adapter;

    int babyId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lesson_arrange);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The same "baby_id" preferences and id key used by the temperature history screen; 0 is
        // used when no child ID has been stored.
        babyId = getSharedPreferences("baby_id", MODE_PRIVATE).getInt("id", 0);
        presenter.loadLessonArrange(babyId);
        adapter = new LessonArrangeAdapter(this);
        mLessonArrangeRv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLessonArrangeRv.setLayoutManager(manager);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LessonArrangeActivity.class));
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
        return "课程安排";
    }

    @Override
    public LessonPresenter createPresenter() {
        return new LessonPresenter();
    }

    @Override
    public LessonArrangeView createView() {
        return this;
    }

    @Override
    public void showLessonArrange(LessonArrangeModule module) {
        // A non-empty class list hides the no-data layout and hands the whole module to the
        // adapter; an empty list only reveals that layout and leaves the adapter as it was.
        if(module.getClassX().size()>0){
            getNoDataLayout().setVisibility(View.GONE);
            adapter.setModule(module);
        }else{
            getNoDataLayout().setVisibility(View.VISIBLE);
        }

    }
}

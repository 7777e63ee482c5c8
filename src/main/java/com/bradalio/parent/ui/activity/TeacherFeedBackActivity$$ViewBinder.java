/*
 * Binds TeacherFeedBackActivity's feedback RecyclerView by id, failing with an error naming the
 * field if the layout lacks it, and nulls the field again in unbind.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class TeacherFeedBackActivity$$ViewBinder<T extends TeacherFeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.teacher_feedback_rv, "field 'mTeacherFeedbackRv'");
        target.mTeacherFeedbackRv = finder.castView(view, R.id.teacher_feedback_rv, "field 'mTeacherFeedbackRv'");
    }

    @Override public void unbind(T target) {
        target.mTeacherFeedbackRv = null;
    }
}

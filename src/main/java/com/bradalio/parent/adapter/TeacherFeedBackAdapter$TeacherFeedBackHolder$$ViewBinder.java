/*
 * Wires a feedback row's time, teacher and content text views into the holder's fields by id, and
 * nulls the fields on unbind. If the layout lacks an id or holds a view of a different type,
 * binding stops with an error naming the quoted field.
 */
package com.bradalio.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class TeacherFeedBackAdapter$TeacherFeedBackHolder$$ViewBinder<T extends TeacherFeedBackAdapter.TeacherFeedBackHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.teacherFeedbackTime = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.teacher_feedback_time, "field 'teacherFeedbackTime'"), R.id.teacher_feedback_time, "field 'teacherFeedbackTime'"));
        target.teacherFeedbackLinkman = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.teacher_feedback_linkman, "field 'teacherFeedbackLinkman'"), R.id.teacher_feedback_linkman, "field 'teacherFeedbackLinkman'"));
        target.teacherFeedbackContent = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.teacher_feedback_content, "field 'teacherFeedbackContent'"), R.id.teacher_feedback_content, "field 'teacherFeedbackContent'"));
    }

    @Override
    public void unbind(T target) {
        target.teacherFeedbackTime = null;
        target.teacherFeedbackLinkman = null;
        target.teacherFeedbackContent = null;
    }
}

/*
 * Binds the RecyclerView with ID lesson_arrange_rv into the activity's list field when the layout
 * is attached, and sets the field back to null on unbind; binding fails with the field description
 * if the view is missing.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class LessonArrangeActivity$$ViewBinder<T extends LessonArrangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lesson_arrange_rv, "field 'mLessonArrangeRv'");
    target.mLessonArrangeRv = finder.castView(view, R.id.lesson_arrange_rv, "field 'mLessonArrangeRv'");
  }

  @Override public void unbind(T target) {
    target.mLessonArrangeRv = null;
  }
}

/*
 * Binds RealTimeCareActivity's realTimeRv field to the real_time_rv list view when ButterKnife
 * binds it, and nulls the field on unbind.
 */
package com.bradalio.parent.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class RealTimeCareActivity$$ViewBinder<T extends RealTimeCareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent from the
    // bound layout.
    target.realTimeRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.real_time_rv,
        "field 'realTimeRv'"), R.id.real_time_rv, "field 'realTimeRv'");
  }

  @Override public void unbind(T target) {
    target.realTimeRv = null;
  }
}

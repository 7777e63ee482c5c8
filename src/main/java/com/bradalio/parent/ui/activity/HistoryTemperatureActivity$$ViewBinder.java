/*
 * Binds the RecyclerView with ID history_temperature into the activity's list field when the
 * layout is attached, and sets that field back to null on unbind; binding fails with the field
 * description if the layout lacks the view.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class HistoryTemperatureActivity$$ViewBinder<T extends HistoryTemperatureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_temperature, "field 'mHistoryTemperature'");
    target.mHistoryTemperature = finder.castView(view, R.id.history_temperature, "field 'mHistoryTemperature'");
  }

  @Override public void unbind(T target) {
    target.mHistoryTemperature = null;
  }
}

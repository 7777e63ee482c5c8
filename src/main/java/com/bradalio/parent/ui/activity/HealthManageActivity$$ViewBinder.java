/*
 * Looks up the five views of the health screen by ID and stores them in the activity's fields. It
 * attaches the activity's onClick to the two rows it handles, then nulls each field on unbind.
 * findRequiredView fails with the given description if the layout lacks one of the IDs.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class HealthManageActivity$$ViewBinder<T extends HealthManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_food_no, "field 'tvFoodNo' and method 'onClick'");
    target.tvFoodNo = finder.castView(view, R.id.tv_food_no, "field 'tvFoodNo'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
    // clicked view, so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sick_history, "field 'tvSickHistory' and method 'onClick'");
    target.tvSickHistory = finder.castView(view, R.id.tv_sick_history, "field 'tvSickHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text views are bound only and get no click listener.
    view = finder.findRequiredView(source, R.id.temperature_today, "field 'temperatureToday'");
    target.temperatureToday = finder.castView(view, R.id.temperature_today, "field 'temperatureToday'");
    view = finder.findRequiredView(source, R.id.baby_up, "field 'babyUp'");
    target.babyUp = finder.castView(view, R.id.baby_up, "field 'babyUp'");
    view = finder.findRequiredView(source, R.id.baby_down, "field 'babyDown'");
    target.babyDown = finder.castView(view, R.id.baby_down, "field 'babyDown'");
  }

  @Override public void unbind(T target) {
    target.tvFoodNo = null;
    target.tvSickHistory = null;
    target.temperatureToday = null;
    target.babyUp = null;
    target.babyDown = null;
  }
}

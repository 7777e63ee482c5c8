/*
 * Wires PickUpManageActivity's four annotated views when ButterKnife binds it. The record list and
 * the day label are plain field bindings. The yesterday and tomorrow labels are stored in fields
 * and also get click listeners that forward to the activity's onClick. Unbind nulls all four
 * fields but leaves the listeners on the views.
 */
package com.bradalio.parent.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class PickUpManageActivity$$ViewBinder<T extends PickUpManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPickUpRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_rv,
        "field 'mPickUpRv'"), R.id.pick_up_rv, "field 'mPickUpRv'");
    target.pickUpDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_day,
        "field 'pickUpDay'"), R.id.pick_up_day, "field 'pickUpDay'");
      // One lookup serves both the field cast and the listener, so each clickable id is found only
      // once.
      View view = (View) finder.findRequiredView(source, R.id.pick_up_yesterday, "field 'pickUpYesterday' and method 'onClick'");
      target.pickUpYesterday = (TextView) finder.castView(view, R.id.pick_up_yesterday, "field 'pickUpYesterday'");
      // DebouncingOnClickListener ignores a click that arrives before the previous one has been
      // re-enabled, which keeps a quick double tap from moving the day twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
                  View v
          ) {
              target.onClick(v);
          }
      });
      // The local view is reused for the second clickable label; target is final so the anonymous
      // listeners can call its onClick.
      view = (View) finder.findRequiredView(source, R.id.pick_up_tomorrow, "field 'pickUpTomorrow' and method 'onClick'");
      target.pickUpTomorrow = (TextView) finder.castView(view, R.id.pick_up_tomorrow, "field 'pickUpTomorrow'");
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
                  View v
          ) {
              target.onClick(v);
          }
      });
  }

  @Override public void unbind(T target) {
    target.mPickUpRv = null;
    target.pickUpDay = null;
    target.pickUpYesterday = null;
    target.pickUpTomorrow = null;
  }
}

/*
 * Binds the about screen's three views by id onto AboutActivity's fields and attaches click
 * handlers to two of them; unbind clears the same fields. Each lookup uses findRequiredView, which
 * throws when the id is absent from the inflated layout, and each click goes through a
 * DebouncingOnClickListener.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
    // The ll_about row calls onClick(View) with the clicked view, so the activity can tell the
    // source apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.service_protocol, "field 'serviceProtocol' and method 'onClick'");
    target.serviceProtocol = finder.castView(view, R.id.service_protocol, "field 'serviceProtocol'");
    // The protocol link calls the no-argument onClick overload, so no id check is involved for
    // this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.tvAbout = null;
    target.llAbout = null;
    target.serviceProtocol = null;
  }
}

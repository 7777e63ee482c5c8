/*
 * Wires HomeFragment's views for ButterKnife. bind looks up each view by its resource id inside
 * source and stores it in the matching package-visible field of target. For the four category rows
 * and the three image frames, it also installs a click listener that calls target.onClick. unbind
 * clears the same fields. ButterKnife.bind in HomeFragment.onCreateView and ButterKnife.unbind in
 * onDestroyView drive these two methods, so the fields are non-null only between those calls.
 */
package com.bradalio.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind. target is final so the anonymous listeners
   * below can capture it and call its onClick later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text names
    // the field in that error. castView likewise fails when the view does not fit the field's
    // type.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'mHomeBanner'");
    target.mHomeBanner = finder.castView(view, R.id.home_banner, "field 'mHomeBanner'");
    view = finder.findRequiredView(source, R.id.ll_afternoon, "field 'llAfternoon' and method 'onClick'");
    target.llAfternoon = finder.castView(view, R.id.ll_afternoon, "field 'llAfternoon'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier click is still being
    // dispatched, so a rapid double tap calls onClick once. The same pattern repeats for each
    // clickable row and frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_night, "field 'llNight' and method 'onClick'");
    target.llNight = finder.castView(view, R.id.ll_night, "field 'llNight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onClick'");
    target.llWeek = finder.castView(view, R.id.ll_week, "field 'llWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onClick'");
    target.llSpecial = finder.castView(view, R.id.ll_special, "field 'llSpecial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivLeft and tvLeft are bound without a listener; only flLeft below gets one. The top and
    // bottom tiles follow the same split.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onClick'");
    target.flLeft = finder.castView(view, R.id.fl_left, "field 'flLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'flTop' and method 'onClick'");
    target.flTop = finder.castView(view, R.id.fl_top, "field 'flTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom'");
    target.ivBottom = finder.castView(view, R.id.iv_bottom, "field 'ivBottom'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom' and method 'onClick'");
    target.flBottom = finder.castView(view, R.id.fl_bottom, "field 'flBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_title, "field 'fmTitle'");
    target.fmTitle = finder.castView(view, R.id.fm_title, "field 'fmTitle'");
  }

  /**
   * Nulls exactly the fields bind filled, so the fragment stops holding its destroyed views. The
   * listeners remain set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mHomeBanner = null;
    target.llAfternoon = null;
    target.llNight = null;
    target.llWeek = null;
    target.llSpecial = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.flLeft = null;
    target.ivTop = null;
    target.tvTop = null;
    target.flTop = null;
    target.ivBottom = null;
    target.tvBottom = null;
    target.flBottom = null;
    target.fmTitle = null;
  }
}

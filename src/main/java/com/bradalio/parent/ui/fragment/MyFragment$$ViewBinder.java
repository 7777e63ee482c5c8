/*
 * Binds MyFragment's views for ButterKnife. bind finds each view by resource id in source and
 * casts it into the matching field of target. The head image and the about and settings rows also
 * get a debouncing listener that calls target.onClick. unbind sets the same nine fields back to
 * null, so they are usable only between ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.bradalio.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head image gets a listener here, but MyFragment.onViewCreated later sets the fragment
    // itself as its listener, replacing this debouncing one.
    view = finder.findRequiredView(source, R.id.img_my_head, "field 'mImgMyHead' and method 'onClick'");
    target.mImgMyHead = finder.castView(view, R.id.img_my_head, "field 'mImgMyHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing id or a view of the wrong type makes bind throw, and the error message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.tv_my_tel, "field 'mTvMyTel'");
    target.mTvMyTel = finder.castView(view, R.id.tv_my_tel, "field 'mTvMyTel'");
    view = finder.findRequiredView(source, R.id.tv_my_about, "field 'mTvMyAbout'");
    target.mTvMyAbout = finder.castView(view, R.id.tv_my_about, "field 'mTvMyAbout'");
    view = finder.findRequiredView(source, R.id.img_my_about, "field 'mImgMyAbout'");
    target.mImgMyAbout = finder.castView(view, R.id.img_my_about, "field 'mImgMyAbout'");
    view = finder.findRequiredView(source, R.id.btn_my_about, "field 'mBtnMyAbout' and method 'onClick'");
    target.mBtnMyAbout = finder.castView(view, R.id.btn_my_about, "field 'mBtnMyAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_set, "field 'mTvMySet'");
    target.mTvMySet = finder.castView(view, R.id.tv_my_set, "field 'mTvMySet'");
    view = finder.findRequiredView(source, R.id.img_my_set, "field 'mImgMySet'");
    target.mImgMySet = finder.castView(view, R.id.img_my_set, "field 'mImgMySet'");
    view = finder.findRequiredView(source, R.id.btn_my_set, "field 'mBtnMySet' and method 'onClick'");
    target.mBtnMySet = finder.castView(view, R.id.btn_my_set, "field 'mBtnMySet'");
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
   * Clears every field that bind set; the listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImgMyHead = null;
    target.mTvMyTel = null;
    target.mTvMyAbout = null;
    target.mImgMyAbout = null;
    target.mBtnMyAbout = null;
    target.mTvMySet = null;
    target.mImgMySet = null;
    target.mBtnMySet = null;
    target.fmTitle = null;
  }
}

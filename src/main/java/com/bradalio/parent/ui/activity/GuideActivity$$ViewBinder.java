/*
 * Binds the activity's photo pager view to its field when the layout is attached, and sets that
 * field back to null on unbind so the activity no longer holds the view.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoViewPager, "field 'mPhotoViewPager'");
    target.mPhotoViewPager = finder.castView(view, R.id.photoViewPager, "field 'mPhotoViewPager'");
  }

  @Override public void unbind(T target) {
    target.mPhotoViewPager = null;
  }
}

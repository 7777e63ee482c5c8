/*
 * Connects RealTimeCareDetailActivity's five view fields to its layout and disconnects them again.
 * bind looks up each view by id in source, casts it to the field's type and stores it on the
 * target; unbind sets every field back to null.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bradalio.parent.R;

public class RealTimeCareDetailActivity$$ViewBinder<T extends RealTimeCareDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain all
    // five views; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.surf_video, "field 'mSurfVideo'");
    target.mSurfVideo = finder.castView(view, R.id.surf_video, "field 'mSurfVideo'");
    view = finder.findRequiredView(source, R.id.play_image, "field 'mPlayImage'");
    target.mPlayImage = finder.castView(view, R.id.play_image, "field 'mPlayImage'");
    view = finder.findRequiredView(source, R.id.full_img, "field 'mFullImg'");
    target.mFullImg = finder.castView(view, R.id.full_img, "field 'mFullImg'");
    view = finder.findRequiredView(source, R.id.play_flow_tv, "field 'mPlayFlowTv'");
    target.mPlayFlowTv = finder.castView(view, R.id.play_flow_tv, "field 'mPlayFlowTv'");
    view = finder.findRequiredView(source, R.id.play_wait, "field 'mPlayWait'");
    target.mPlayWait = finder.castView(view, R.id.play_wait, "field 'mPlayWait'");
  }

  @Override public void unbind(T target) {
    target.mSurfVideo = null;
    target.mPlayImage = null;
    target.mFullImg = null;
    target.mPlayFlowTv = null;
    target.mPlayWait = null;
  }
}

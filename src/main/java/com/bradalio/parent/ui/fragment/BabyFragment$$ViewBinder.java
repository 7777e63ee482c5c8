/*
 * ButterKnife binder that fills BabyFragment's seven annotated view fields from the layout and
 * later clears them. bind looks up each id with findRequiredView, then casts the result to the
 * field's type with castView. The quoted field name is used in the error raised when a view is
 * missing or has the wrong type. unbind nulls the same seven fields, so any field added to bind
 * must also be added there.
 */
package com.bradalio.parent.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class BabyFragment$$ViewBinder<T extends BabyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of calls handles one id before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.img_baby_user, "field 'mImgBabyUser'");
    target.mImgBabyUser = finder.castView(view, R.id.img_baby_user, "field 'mImgBabyUser'");
    view = finder.findRequiredView(source, R.id.tv_baby_user, "field 'mTvBabyUser'");
    target.mTvBabyUser = finder.castView(view, R.id.tv_baby_user, "field 'mTvBabyUser'");
    view = finder.findRequiredView(source, R.id.rv_baby_btn, "field 'mRvBabyBtn'");
    target.mRvBabyBtn = finder.castView(view, R.id.rv_baby_btn, "field 'mRvBabyBtn'");
    view = finder.findRequiredView(source, R.id.fm_title, "field 'fmTitle'");
    target.fmTitle = finder.castView(view, R.id.fm_title, "field 'fmTitle'");
    view = finder.findRequiredView(source, R.id.fm_change, "field 'fmChange'");
    target.fmChange = finder.castView(view, R.id.fm_change, "field 'fmChange'");
    view = finder.findRequiredView(source, R.id.background_img, "field 'backgroundImg'");
    target.backgroundImg = finder.castView(view, R.id.background_img, "field 'backgroundImg'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView, so the fragment keeps no view
   * references after its view is gone.
   */
  @Override
  public void unbind(T target) {
    target.mImgBabyUser = null;
    target.mTvBabyUser = null;
    target.mRvBabyBtn = null;
    target.fmTitle = null;
    target.fmChange = null;
    target.backgroundImg = null;
    target.mNoData = null;
  }
}

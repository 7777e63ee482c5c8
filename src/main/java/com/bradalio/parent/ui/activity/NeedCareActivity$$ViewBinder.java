/*
 * Binds NeedCareActivity's text editor and its character counter by id and clears both on unbind;
 * if either view is missing, bind fails with the quoted field name.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class NeedCareActivity$$ViewBinder<T extends NeedCareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baby_et, "field 'mBabyEt'");
    target.mBabyEt = finder.castView(view, R.id.baby_et, "field 'mBabyEt'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mTvSum'");
    target.mTvSum = finder.castView(view, R.id.tv_sum, "field 'mTvSum'");
  }

  @Override public void unbind(T target) {
    target.mBabyEt = null;
    target.mTvSum = null;
  }
}

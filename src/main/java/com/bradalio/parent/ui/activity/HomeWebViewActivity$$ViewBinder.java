/*
 * Binds the WebView with ID home_webview into the activity's field when the layout is attached,
 * and nulls the field on unbind; binding fails with the field description if the view is missing.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class HomeWebViewActivity$$ViewBinder<T extends HomeWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_webview, "field 'homeWebview'");
    target.homeWebview = finder.castView(view, R.id.home_webview, "field 'homeWebview'");
  }

  @Override public void unbind(T target) {
    target.homeWebview = null;
  }
}

/*
 * Connects ServiceProtocolActivity's WebView field to the service_protocol view and clears it in
 * unbind; findRequiredView throws if the layout has no such view.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bradalio.parent.R;

public class ServiceProtocolActivity$$ViewBinder<T extends ServiceProtocolActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_protocol, "field 'webView'");
    target.webView = finder.castView(view, R.id.service_protocol, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}

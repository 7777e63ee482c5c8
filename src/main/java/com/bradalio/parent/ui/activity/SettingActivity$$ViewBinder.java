/*
 * Connects SettingActivity's four view fields to its layout and clears them in unbind. The cache
 * and logout views forward clicks to onClick(View), while the password view calls the no-argument
 * onClick.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.size_cache, "field 'sizeCache'");
    target.sizeCache = finder.castView(view, R.id.size_cache, "field 'sizeCache'");
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
    target.clearCache = finder.castView(view, R.id.clear_cache, "field 'clearCache'");
    // Each DebouncingOnClickListener drops clicks that follow one another too quickly before
    // forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_passwprd, "field 'modifyPasswprd' and method 'onClick'");
    target.modifyPasswprd = finder.castView(view, R.id.modify_passwprd, "field 'modifyPasswprd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Unlike the other two listeners, this one calls the target's onClick() with no View
        // argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = finder.castView(view, R.id.login_out, "field 'loginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.sizeCache = null;
    target.clearCache = null;
    target.modifyPasswprd = null;
    target.loginOut = null;
  }
}

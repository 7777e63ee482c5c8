/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its layout. bind
 * looks up each id in source, casts the view into the matching field and attaches listeners, and
 * unbind clears the same fields. The activity reaches it through ButterKnife.bind and
 * ButterKnife.unbind, so bind must run after the layout has been set.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.login_name, "field 'mLoginNameET'");
    target.mLoginNameET = finder.castView(view, R.id.login_name, "field 'mLoginNameET'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'mLoginPwdET'");
    target.mLoginPwdET = finder.castView(view, R.id.login_pwd, "field 'mLoginPwdET'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onBtnClick'");
    target.mLoginBtn = finder.castView(view, R.id.login_btn, "field 'mLoginBtn'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the login button
    // leads to one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget, "field 'mLoginForget' and method 'onClick'");
    target.mLoginForget = finder.castView(view, R.id.login_forget, "field 'mLoginForget'");
    // Both text links go to the same onClick on the activity, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "field 'mLoginRegister' and method 'onClick'");
    target.mLoginRegister = finder.castView(view, R.id.login_register, "field 'mLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLoginNameET = null;
    target.mLoginPwdET = null;
    target.mLoginBtn = null;
    target.mLoginForget = null;
    target.mLoginRegister = null;
  }
}

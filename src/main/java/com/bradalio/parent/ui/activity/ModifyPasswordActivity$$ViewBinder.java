/*
 * Binds the three password fields and the submit button of ModifyPasswordActivity by id and clears
 * them on unbind. Each view is required, so a missing id makes bind fail with the quoted field
 * name.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_old, "field 'pwdOld'");
    target.pwdOld = finder.castView(view, R.id.pwd_old, "field 'pwdOld'");
    view = finder.findRequiredView(source, R.id.pwd_new, "field 'pwdNew'");
    target.pwdNew = finder.castView(view, R.id.pwd_new, "field 'pwdNew'");
    view = finder.findRequiredView(source, R.id.pwd_confirm, "field 'pwdConfirm'");
    target.pwdConfirm = finder.castView(view, R.id.pwd_confirm, "field 'pwdConfirm'");
    view = finder.findRequiredView(source, R.id.pwd_submit, "field 'pwdSubmit' and method 'onClick'");
    target.pwdSubmit = finder.castView(view, R.id.pwd_submit, "field 'pwdSubmit'");
    // Submit clicks pass through a debouncing listener, which drops rapid repeats, to the
    // activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields means the activity keeps no view references after it is unbound.
   */
  @Override public void unbind(T target) {
    target.pwdOld = null;
    target.pwdNew = null;
    target.pwdConfirm = null;
    target.pwdSubmit = null;
  }
}

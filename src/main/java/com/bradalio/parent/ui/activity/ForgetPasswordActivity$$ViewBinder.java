/*
 * Binds the six views of the password reset form onto ForgetPasswordActivity's fields and attaches
 * debounced click listeners to the two buttons, forget_get_code and forget_submit. Both listeners
 * call the same onClick(View), so the activity tells them apart by the clicked view's id. unbind
 * nulls all six fields. A missing id, or a view whose type does not match its field, fails during
 * bind.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradalio.parent.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_phone_number, "field 'forgetPhoneNumber'");
    target.forgetPhoneNumber = finder.castView(view, R.id.forget_phone_number, "field 'forgetPhoneNumber'");
    view = finder.findRequiredView(source, R.id.forget_code, "field 'forgetCode'");
    target.forgetCode = finder.castView(view, R.id.forget_code, "field 'forgetCode'");
    // The description string names both the field and the method because this view is bound and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.forget_get_code, "field 'forgetGetCode' and method 'onClick'");
    target.forgetGetCode = finder.castView(view, R.id.forget_get_code, "field 'forgetGetCode'");
    // The debouncing listener ignores extra clicks that arrive before it re-enables itself, so
    // rapid taps do not request several codes at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_new_pwd, "field 'forgetNewPwd'");
    target.forgetNewPwd = finder.castView(view, R.id.forget_new_pwd, "field 'forgetNewPwd'");
    view = finder.findRequiredView(source, R.id.forget_confirm_pwd, "field 'forgetConfirmPwd'");
    target.forgetConfirmPwd = finder.castView(view, R.id.forget_confirm_pwd, "field 'forgetConfirmPwd'");
    view = finder.findRequiredView(source, R.id.forget_submit, "field 'forgetSubmit' and method 'onClick'");
    target.forgetSubmit = finder.castView(view, R.id.forget_submit, "field 'forgetSubmit'");
    // Same target method as the code button; the switch on the view id in the activity decides
    // which action runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets every field bound above back to null.
   */
  @Override public void unbind(T target) {
    target.forgetPhoneNumber = null;
    target.forgetCode = null;
    target.forgetGetCode = null;
    target.forgetNewPwd = null;
    target.forgetConfirmPwd = null;
    target.forgetSubmit = null;
  }
}

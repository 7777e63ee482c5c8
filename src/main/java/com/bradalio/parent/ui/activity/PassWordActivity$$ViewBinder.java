/*
 * Binds PassWordActivity's pickUpPassword field to the pick_up_password view when ButterKnife
 * binds the activity, and clears the field on unbind.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradalio.parent.R;

public class PassWordActivity$$ViewBinder<T extends PassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the bound layout lacks this id.
    target.pickUpPassword = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pick_up_password,
        "field 'pickUpPassword'"), R.id.pick_up_password, "field 'pickUpPassword'");
  }

  @Override public void unbind(T target) {
    target.pickUpPassword = null;
  }
}

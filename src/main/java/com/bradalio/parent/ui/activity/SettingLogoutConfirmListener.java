/*
 * Click listener that passes each click and its view to SettingActivity.onConfirmLogout; instances
 * come only from create, because the constructor is private.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;


final class SettingLogoutConfirmListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingLogoutConfirmListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingLogoutConfirmListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onConfirmLogout(view);
  }
}

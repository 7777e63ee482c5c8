/*
 * Click listener that passes each click and its view to SettingActivity.onCancelLogout; create is
 * the only way to build one, since the constructor is private.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;


final class SettingLogoutCancelListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingLogoutCancelListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingLogoutCancelListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onCancelLogout(view);
  }
}

/*
 * Click listener that passes each click and its view to SplashActivity.onUpdateConfirmed;
 * instances come only from create, because the constructor is private.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;


final class SplashUpdateConfirmListener implements View.OnClickListener {
  private final SplashActivity activity;

  private SplashUpdateConfirmListener(SplashActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SplashActivity activity) {
    return new SplashUpdateConfirmListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onUpdateConfirmed(view);
  }
}

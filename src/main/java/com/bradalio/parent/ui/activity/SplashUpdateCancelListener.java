/*
 * Click listener that passes each click and its view to SplashActivity.onUpdateCancelled; create
 * is the only way to build one, since the constructor is private.
 */
package com.bradalio.parent.ui.activity;

import android.view.View;


final class SplashUpdateCancelListener implements View.OnClickListener {
  private final SplashActivity activity;

  private SplashUpdateCancelListener(SplashActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SplashActivity activity) {
    return new SplashUpdateCancelListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onUpdateCancelled(view);
  }
}

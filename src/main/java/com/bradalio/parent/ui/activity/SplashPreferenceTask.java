package com.bradalio.parent.ui.activity;

import android.content.SharedPreferences;


/**
 * Runnable that calls SplashActivity.navigateNext with the preferences and flag fixed at creation.
 */
final class SplashPreferenceTask implements Runnable {
  private final SplashActivity activity;

  private final boolean enabled;

  private final SharedPreferences preferences;

  private SplashPreferenceTask(SplashActivity activity, SharedPreferences preferences,
      boolean enabled) {
    this.activity = activity;
    this.preferences = preferences;
    this.enabled = enabled;
  }

  public static Runnable create(SplashActivity activity, SharedPreferences preferences,
      boolean enabled) {
    return new SplashPreferenceTask(activity, preferences, enabled);
  }

  @Override
  public void run() {
    activity.navigateNext(preferences, enabled);
  }
}

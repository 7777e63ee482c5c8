/*
 * Binds a SplashActivity, its preferences and a sign-in flag, and calls navigateNext with them
 * when run. This lets the navigation be posted or delayed as a plain Runnable.
 */
package com.bradalio.parent.ui.activity;

import android.content.SharedPreferences;


/**
 * Runnable that calls SplashActivity.navigateNext with the preferences and sign-in result fixed at creation.
 */
final class SplashNavigateTask implements Runnable {
  private final SplashActivity activity;

  /**
   * Fixed at creation, so a later change of sign-in state does not reach a task already made.
   */
  private final boolean signedIn;

  private final SharedPreferences preferences;

  private SplashNavigateTask(SplashActivity activity, SharedPreferences preferences,
      boolean signedIn) {
    this.activity = activity;
    this.preferences = preferences;
    this.signedIn = signedIn;
  }

  public static Runnable create(SplashActivity activity, SharedPreferences preferences,
      boolean signedIn) {
    return new SplashNavigateTask(activity, preferences, signedIn);
  }

  @Override
  public void run() {
    activity.navigateNext(preferences, signedIn);
  }
}

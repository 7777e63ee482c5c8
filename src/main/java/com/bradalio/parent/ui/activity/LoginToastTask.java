/*
 * Wraps a call to activity.showToastMessage(message) in a Runnable so it can be posted and run
 * later, holding a strong reference to the activity until run().
 */
package com.bradalio.parent.ui.activity;

final class LoginToastTask implements Runnable {
  private final LoginActivity activity;

  private final String message;

  private LoginToastTask(LoginActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(LoginActivity activity, String message) {
    return new LoginToastTask(activity, message);
  }

  @Override public void run() {
    activity.showToastMessage(message);
  }
}

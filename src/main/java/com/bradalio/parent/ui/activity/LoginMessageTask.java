package com.bradalio.parent.ui.activity;

/**
 * Defers activity.showLoginMessage(message) until run() and keeps a strong reference to the activity
 * until then.
 */
final class LoginMessageTask implements Runnable {
  private final LoginActivity activity;

  private final String message;

  private LoginMessageTask(LoginActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static Runnable create(LoginActivity activity, String message) {
    return new LoginMessageTask(activity, message);
  }

  @Override public void run() {
    activity.showLoginMessage(message);
  }
}

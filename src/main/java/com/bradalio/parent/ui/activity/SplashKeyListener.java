/*
 * Dialog key listener that returns SplashActivity.onUpdateDialogKey's result for each key event,
 * so that method decides whether the key is consumed; instances come only from create.
 */
package com.bradalio.parent.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;


final class SplashKeyListener implements DialogInterface.OnKeyListener {
  private final SplashActivity activity;

  private SplashKeyListener(SplashActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnKeyListener create(SplashActivity activity) {
    return new SplashKeyListener(activity);
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return activity.onUpdateDialogKey(dialog, keyCode, event);
  }
}

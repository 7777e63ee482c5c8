package com.bradalio.parent.ui.activity;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Runnable whose run() only forwards to owner.runTask(). Instances come from create, because the
 * constructor is private.
 */
final class RealTimeCareDetailTask implements Runnable {
  private final RealTimeCareDetailActivity$1 owner;

  private RealTimeCareDetailTask(RealTimeCareDetailActivity$1 owner) {
    this.owner = owner;
  }

  /**
   * Makes a new task on every call. The owner is held until the task is discarded.
   */
  public static Runnable create(RealTimeCareDetailActivity$1 owner) {
    return new RealTimeCareDetailTask(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void run() {
    owner.runTask();
  }
}

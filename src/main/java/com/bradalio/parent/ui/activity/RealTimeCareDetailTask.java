package com.bradalio.parent.ui.activity;


/**
 * Runnable whose run() only forwards to owner.updateFlow(). Instances come from create, because the
 * constructor is private.
 */
final class RealTimeCareDetailTask implements Runnable {
  private final RealTimeCareDetailActivity owner;

  private RealTimeCareDetailTask(RealTimeCareDetailActivity owner) {
    this.owner = owner;
  }

  /**
   * Makes a new task on every call. The owner is held until the task is discarded.
   */
  public static Runnable create(RealTimeCareDetailActivity owner) {
    return new RealTimeCareDetailTask(owner);
  }

  @Override
  public void run() {
    owner.updateFlow();
  }
}

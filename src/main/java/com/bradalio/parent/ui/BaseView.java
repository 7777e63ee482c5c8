/*
 * Callbacks a presenter uses to drive a screen, implemented by BaseActivity and BaseFragment.
 */
package com.bradalio.parent.ui;

public interface BaseView {

    void showToast(String message);

    void showMessage(String msg);

    void hideLoading();
}

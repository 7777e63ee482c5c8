package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Screen that offers a retry through showRetry, which takes no arguments.
 */
public interface ErrorView extends BaseView {
    public void showRetry();
}

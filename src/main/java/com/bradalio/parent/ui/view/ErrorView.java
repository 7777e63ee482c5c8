package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Screen that is told through showSaved that its changes were saved.
 */
public interface ErrorView extends BaseView {
    public void showSaved();
}

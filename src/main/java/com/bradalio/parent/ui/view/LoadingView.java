package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Adds only showPasswordChanged, called once the new password is saved.
 */
public interface LoadingView extends BaseView {
    public void showPasswordChanged();

   }

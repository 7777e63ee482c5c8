package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Adds only showLoading; nothing here declares a matching hide call.
 */
public interface LoadingView extends BaseView {
    public void showLoading();

   }

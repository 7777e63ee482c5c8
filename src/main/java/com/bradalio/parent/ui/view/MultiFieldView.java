package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Shows the update check's settings in one call and, separately, whether signing in succeeded.
 */
public interface MultiFieldView extends BaseView {
    public void showFields(String imagesServerPrefix,String defaultOrg,String protocolUrl);

    public void showSignInResult(boolean signedIn);
}

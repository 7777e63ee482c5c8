package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Screen that is told through showSignInResult whether signing in succeeded.
 */
public interface ToggleView extends BaseView {
    public void showSignInResult(boolean signedIn);
}

package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Screen that shows the user's avatar and name together in one call.
 */
public interface TextPairView extends BaseView {
    public void showPair(String avatar, String username);
}

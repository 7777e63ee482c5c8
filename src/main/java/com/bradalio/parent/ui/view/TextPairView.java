package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Screen that shows two strings together in one call.
 */
public interface TextPairView extends BaseView {
    public void showPair(String first, String second);
}

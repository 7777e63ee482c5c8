package com.bradalio.parent.ui.view;

import com.bradalio.parent.ui.BaseView;

/**
 * Screen that shows a single boolean state through showToggle.
 */
public interface ToggleView extends BaseView {
    public void showToggle(boolean flag);
}

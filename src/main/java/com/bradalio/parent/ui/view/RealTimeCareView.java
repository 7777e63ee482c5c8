package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.ui.BaseView;

/**
 * Shows a RealTimeCareModule, or a message string through showMessage3.
 */
public interface RealTimeCareView extends BaseView {
    void showRealTimeCare(RealTimeCareModule bean);

    void showMessage3(String msg);
}

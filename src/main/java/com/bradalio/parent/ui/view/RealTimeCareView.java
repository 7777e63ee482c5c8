package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.RealTimeCareModule;
import com.bradalio.parent.ui.BaseView;

/**
 * Shows a RealTimeCareModule, and takes the camera access token through showAccessToken.
 */
public interface RealTimeCareView extends BaseView {
    void showRealTimeCare(RealTimeCareModule bean);

    void showAccessToken(String accessToken);
}

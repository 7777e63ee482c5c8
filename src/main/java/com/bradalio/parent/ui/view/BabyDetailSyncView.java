/*
 * Screen contract whose single addition to BaseView is showBabyDetail for BabyDetailModule.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.ui.BaseView;

public interface BabyDetailSyncView extends BaseView {
    void showBabyDetail(BabyDetailModule bean);
}

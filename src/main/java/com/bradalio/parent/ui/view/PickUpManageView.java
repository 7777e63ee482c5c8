/*
 * Screen callback that receives a PickUpManageModule result through showPickUpManage.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.PickUpManageModule;
import com.bradalio.parent.ui.BaseView;

public interface PickUpManageView extends BaseView {
    void showPickUpManage(PickUpManageModule bean);
}

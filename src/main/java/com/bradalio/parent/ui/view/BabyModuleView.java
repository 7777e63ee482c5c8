/*
 * Screen callback that receives a BabyModule result through showBaby.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.BabyModule;
import com.bradalio.parent.ui.BaseView;

public interface BabyModuleView extends BaseView {
    void showBaby(BabyModule bean);
}

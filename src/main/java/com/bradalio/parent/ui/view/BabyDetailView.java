/*
 * Implemented by BabyFragment, whose showBabyDetail fills the screen from the students list.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.BabyDetailModule;
import com.bradalio.parent.ui.BaseView;

public interface BabyDetailView extends BaseView {
    void showBabyDetail(BabyDetailModule bean);
}

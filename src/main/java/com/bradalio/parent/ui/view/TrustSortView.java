/*
 * Screen callback that receives a TrustSortModule result through showTrustSort.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.TrustSortModule;
import com.bradalio.parent.ui.BaseView;

public interface TrustSortView extends BaseView {
    void showTrustSort(TrustSortModule bean);
}

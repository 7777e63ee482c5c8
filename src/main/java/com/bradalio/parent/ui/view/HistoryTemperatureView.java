/*
 * Screen callback that receives past temperature readings as one HistoryTemperatureModule through
 * showTemperatureHistory.
 */
package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.impl.HistoryTemperatureModule;
import com.bradalio.parent.ui.BaseView;

public interface HistoryTemperatureView extends BaseView {
    void showTemperatureHistory(HistoryTemperatureModule bean);
}

/*
 * Fetches one page of a student's temperature history and passes the parsed module to the view
 * unchanged.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.HistoryTemperatureModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.HistoryTemperatureView;

public class HistoryTemperaturePresenter extends  BasePresenter<HistoryTemperatureView> {
    /**
     * pageNo and pageSize go straight into the URL that ApiUrls.healthyUrl builds, so the caller
     * handles paging. A failed request is dropped without telling the view, so the view keeps
     * whatever it showed before.
     */
    public void loadHistoryTemperature(int studentId, int pageNo, int pageSize){
        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.healthyUrl(studentId, pageNo, pageSize), HistoryTemperatureModule.class), new HttpCallback<HistoryTemperatureModule>() {
            @Override
            public void onSuccess(HistoryTemperatureModule response, String msg) {
                if(null != getView()){
                    getView().showTemperatureHistory(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}

/*
 * Loads the course list for an organisation and a sort type, then passes the parsed
 * TrustSortModule to the attached view. The sort name is first mapped to a type code, and that
 * code becomes part of the request URL.
 */
package com.bradalio.parent.presenter2;

import com.talrator.network.http.callback.HttpCallback;
import com.talrator.network.http.impl.HttpManager;
import com.bradalio.parent.api.ApiUrls;
import com.bradalio.parent.module.http.GetNormalRequest;
import com.bradalio.parent.module.impl.TrustSortModule;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.TrustSortView;

public class TrustSortPresenter extends BasePresenter<TrustSortView> {
    int sortType = 1;
    /**
     * Each matching name overwrites the sortType parameter (午托 → 1, 晚托 → 2, 晚辅 → 3); for any other
     * name the caller's value is sent unchanged. sortName must not be null, because equals is
     * called on it.
     */
    public void loadTrustSort(String sortName,int orgId,int sortType){
        if(sortName.equals("午托"))
            sortType = 1;
        if(sortName.equals("晚托"))
            sortType = 2;
        if(sortName.equals("晚辅"))
            sortType = 3;

        HttpManager.getInstance().execute(new GetNormalRequest(ApiUrls.courseListUrl(orgId,sortType), TrustSortModule.class), new HttpCallback<TrustSortModule>(){

            @Override
            public void onSuccess(TrustSortModule trustSortModule, String msg) {
                if(getView()!=null)
                    getView().showTrustSort(trustSortModule);

            }

            // Failures are ignored, and the view is not told.
            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }
}

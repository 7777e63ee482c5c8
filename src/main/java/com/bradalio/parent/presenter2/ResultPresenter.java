/*
 * Final step of the MainPresenter flow: it pushes a fixed result text to the view through
 * selectUser and does nothing when no view is attached.
 */
package com.bradalio.parent.presenter2;

import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.UserActionView;

/**
 * 处理最终结果
 */

public class ResultPresenter extends BasePresenter<UserActionView> {

    /**
     * 展示处理结果
     */
    public void showResult (){
        UserActionView view = getView();
        if (view != null) {
            view.selectUser("这是第三个Presenter处理的结果");
        }
    }
}

/*
 * Combines a LoginPresenter and a ResultPresenter behind one view. attachView and detachView are
 * forwarded to both, so each one reaches the same UserActionView. init starts the login step;
 * finish runs the result step and then reports a final message itself. attachView has to come
 * before init or finish for either step to reach the view.
 */
package com.bradalio.parent.presenter2;

import android.content.Context;

import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.view.UserActionView;

/**
 * 组合多个Presenter完成一个业务场景
 */

public class MainPresenter extends BasePresenter<UserActionView> {

    private LoginPresenter loginPresenter = new LoginPresenter();
    private ResultPresenter resultPresenter = new ResultPresenter();


    /**
     * The context is not used; only the credentials go to the login step.
     */
    public void init (Context context, String username, String password) {
        loginPresenter.login(username, password);

    }
    public void finish() {
        resultPresenter.showResult();


        // This runs after showResult, so the view gets selectUser first and deleteUser second.
        UserActionView userActionView = getView();
        if (userActionView != null) {
            userActionView.deleteUser("刚刚处理了一个复杂的业务逻辑，你现在看到的是最终结果");
        }

    }

    @Override
    public void attachView(UserActionView view) {
        super.attachView(view);

        loginPresenter.attachView(view);
        resultPresenter.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        loginPresenter.detachView();
        resultPresenter.detachView();
    }
}

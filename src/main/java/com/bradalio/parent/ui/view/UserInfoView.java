package com.bradalio.parent.ui.view;

import com.bradalio.parent.module.db_module.UserInfo;
import com.bradalio.parent.ui.BaseView;

/**
 * @desc 用户相关界面
 */

public interface UserInfoView extends BaseView {
    public void showError(String msg);

    /**
     * Takes the user record plus the server's message.
     */
    public void showUserInfo(UserInfo user,String message);
}

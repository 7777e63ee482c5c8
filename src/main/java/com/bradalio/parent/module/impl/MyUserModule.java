package com.bradalio.parent.module.impl;

import com.bradalio.parent.module.db_module.CommonModule;

/**
 * Response model of user: the signed-in parent's avatar and login name.
 */
public class MyUserModule extends CommonModule {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String avatar;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }
}

package com.bradalio.parent.module.db_module;

/**
 * Response model of user/login: the signed-in user.
 */
public class UserInfo extends CommonModule {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String username;

        /**
         * The login name, which the login log line prints.
         */
        @Override
        public String toString() {
            return String.valueOf(username);
        }
    }
}

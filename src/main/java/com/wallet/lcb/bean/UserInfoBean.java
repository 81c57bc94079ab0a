/*
 * Reply of the user-info request, parsed from JSON into a nested user object; user is null when
 * the reply lacks it.
 */
package com.wallet.lcb.bean;

/**
 * What userInfo returns: the user of the session's token.
 */
public class UserInfoBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}

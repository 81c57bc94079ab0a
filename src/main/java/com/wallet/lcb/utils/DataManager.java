/*
 * Process-wide holder of the signed-in user. The user info lives only in memory, and clear() drops
 * it. The login is read again from the preferences on each getLoginBean call. So clear() does not
 * remove a saved login, and a new save is seen at once.
 */
package com.wallet.lcb.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wallet.lcb.bean.LoginBean;
import com.wallet.lcb.bean.UserInfoBean;

/**
 * The signed-in user: the user info that MainActivity fetched, and the LoginBean that
 * LoginActivity saved under key_login_info.
 */
public class DataManager {
    private static DataManager sInstance;
    private UserInfoBean userInfoBean;

    public static synchronized DataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * Null when nobody is signed in.
     */
    public LoginBean getLoginBean() {
        String json = SPUtils.getInstance("sp_LoveCloudBusiness_info").getString("key_login_info", "");
        // The saved JSON is parsed afresh on every call, so each call returns a new object. A
        // missing key gives null.
        return ObjectUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, LoginBean.class);
    }

    public void clear() {
        userInfoBean = null;
    }
}

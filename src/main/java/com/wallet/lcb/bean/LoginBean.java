/*
 * Holds the session data from a login or register reply; it is filled only by JSON parsing. The
 * snake_case field names are the JSON keys, so renaming a field breaks both parsing and the
 * reading back of saved logins.
 */
package com.wallet.lcb.bean;

/**
 * What login and register return. LoginActivity saves it as JSON under key_login_info.
 */
public class LoginBean {
    private String user_token;
    private String service_id;
    private String phone;

    public String getUser_token() {
        return user_token;
    }

    public String getService_id() {
        return service_id;
    }

    public String getPhone() {
        return phone;
    }
}

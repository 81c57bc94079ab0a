/*
 * Parsed from the version check reply and read-only.
 */
package com.wallet.lcb.bean;

/**
 * The newest version that checkVersion returns. appVersionNum is compared with the installed
 * version code; locked means the update must be installed.
 */
public class VersionUpdateBean {
    /**
     * This is an Integer, so a reply without it leaves null rather than 0. Unboxing it for a
     * comparison then throws a NullPointerException.
     */
    private Integer appVersionNum;
    private String appVersion;
    private String appDesc;
    private String appUrl;
    private boolean locked;

    public Integer getAppVersionNum() {
        return appVersionNum;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public boolean isLocked() {
        return locked;
    }
}

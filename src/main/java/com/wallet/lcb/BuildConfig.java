package com.wallet.lcb;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.wallet.lcb";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.0.0";

    public BuildConfig() {
    }
}

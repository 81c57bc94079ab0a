/*
 * Process-wide holder of the RequestApi proxy. Both the instance and the proxy are static.
 * getRequest returns null until init has run, and a second init replaces the proxy for later
 * callers.
 */
package com.wallet.lcb.net.common;

/**
 * Holds the one RequestApi of the app; MyApplication builds it at start.
 */
public class NetWorkManager {
    private static NetWorkManager mInstance;
    private static RequestApi request;

    public static synchronized NetWorkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetWorkManager();
        }
        return mInstance;
    }

    public void init() {
        request = RetrofitUtils.getRetrofitBuilder().build().create(RequestApi.class);
    }

    public static RequestApi getRequest() {
        return request;
    }
}

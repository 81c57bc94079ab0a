/*
 * Creates a WeChat Open SDK IWXAPI handle for the given Context and registers the app id with it.
 * The handle lives in a static field, so each new instance replaces it for every caller.
 */
package com.wallet.lcb.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXAuthUtil {
    /**
     * Public and static, so code can read it directly without getApi; it is null until the first
     * instance is built.
     */
    public static IWXAPI api;
    private static final String WXAppId = "YOUR_WECHAT_APP_ID";
    private static final String WXAppKey = "YOUR_WECHAT_APP_KEY";

    private Context context;

    public WXAuthUtil(Context context) {
        regToWX(context);
    }

    private void regToWX(Context context) {
        this.context = context;
        register();
    }

    public void register() {
        api = WXAPIFactory.createWXAPI(context, WXAppId, true);
        api.registerApp(WXAppId);
    }

    public IWXAPI getApi() {
        return api;
    }

}

/*
 * Registry of backends keyed by short names in insertion order, behind a singleton that is built
 * lazily. getServer resolves the saved key on every call, so a change to key_server takes effect
 * on the next request without rebuilding the network client. The map is public, so other code can
 * add servers at run time.
 */
package com.wallet.lcb.net.common;

import com.blankj.utilcode.util.SPUtils;

import java.util.LinkedHashMap;

/**
 * The servers the app knows, and the one in use: the entry saved under key_server (the login
 * screen's server sheet saves it), else production. It is read at each request.
 */
public class BaseUrlUtils {
    public static final String KEY_RELEASE = "release";
    public static final String KEY_LOCAL = "local";

    private static BaseUrlUtils sInstance;

    /**
     * A LinkedHashMap keeps insertion order, release first, so any list built from it shows the
     * servers in that order.
     */
    public LinkedHashMap<String, ServerInfo> serverInfoMap = new LinkedHashMap<>();

    private BaseUrlUtils() {
        serverInfoMap.put(KEY_RELEASE, new ServerInfo("Production", "https://api.lcb.example", "https://mall.example"));
        // the backend on this machine, where the stand-in in stubs/backend listens
        serverInfoMap.put(KEY_LOCAL, new ServerInfo("Local", "http://127.0.0.1:8080", "http://127.0.0.1:8080"));
    }

    public static synchronized BaseUrlUtils getInstance() {
        if (sInstance == null) {
            sInstance = new BaseUrlUtils();
        }
        return sInstance;
    }

    public ServerInfo getServer() {
        // The preference file name must match the one that the writers of key_server use. With any
        // other name the key would never be found, and production would be used.
        String key = SPUtils.getInstance("sp_LoveCloudBusiness_info").getString("key_server", KEY_RELEASE);
        ServerInfo info = serverInfoMap.get(key);
        // An unknown key also falls back to production, so the result is never null. For example,
        // "test" is saved but no entry was added under it in this process.
        return info != null ? info : serverInfoMap.get(KEY_RELEASE);
    }

    /**
     * Only the corporation URL is given here; the store URL is reached through getServer().
     */
    public String getCompanyBaseUrl() {
        return getServer().getCorporationUrl();
    }
}

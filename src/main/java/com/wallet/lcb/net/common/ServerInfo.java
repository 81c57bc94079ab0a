/*
 * Immutable description of one backend. BaseUrlInterceptor uses only the scheme, host and port of
 * these URLs, so a path given in them is ignored.
 */
package com.wallet.lcb.net.common;

/**
 * One backend the app can talk to: the name the server sheet shows, and the base URLs that the
 * CORPORATION_URL and STORE_URL urlname headers name.
 */
public class ServerInfo {
    private final String serverName;
    private final String corporationUrl;
    private final String storeUrl;

    public ServerInfo(String serverName, String corporationUrl, String storeUrl) {
        this.serverName = serverName;
        this.corporationUrl = corporationUrl;
        this.storeUrl = storeUrl;
    }

    public String getServerName() {
        return serverName;
    }

    public String getCorporationUrl() {
        return corporationUrl;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}

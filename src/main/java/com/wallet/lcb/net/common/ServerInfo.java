package com.wallet.lcb.net.common;

/**
 * One backend the app can talk to: the name the server sheet shows, and the base URLs that the
 * CORPORATION_URL and STORE_URL urlname headers name.
 */
public class ServerInfo {
    private final String kserverName;
    private final String corporationUrl;
    private final String storeUrl;

    public ServerInfo(String kserverName, String corporationUrl, String storeUrl) {
        this.kserverName = kserverName;
        this.corporationUrl = corporationUrl;
        this.storeUrl = storeUrl;
    }

    public String getKserverName() {
        return kserverName;
    }

    public String getCorporationUrl() {
        return corporationUrl;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}

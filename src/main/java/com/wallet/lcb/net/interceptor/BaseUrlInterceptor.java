/*
 * Routes each request at send time rather than at build time, so switching servers needs no new
 * Retrofit instance.
 */
package com.wallet.lcb.net.interceptor;

import com.wallet.lcb.net.common.BaseUrlUtils;
import com.wallet.lcb.net.common.ServerInfo;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the base URL that its urlname header names: CORPORATION_URL or STORE_URL
 * of the server in use, or else the host the header gives. The header itself is dropped.
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String urlName = request.header("urlname");
        // Requests without the header go out unchanged, to the URL that Retrofit built.
        if (urlName == null) {
            return chain.proceed(request);
        }
        ServerInfo server = BaseUrlUtils.getInstance().getServer();
        HttpUrl base;
        if ("CORPORATION_URL".equals(urlName)) {
            base = HttpUrl.get(server.getCorporationUrl());
        } else if ("STORE_URL".equals(urlName)) {
            base = HttpUrl.get(server.getStoreUrl());
        } else {
            base = HttpUrl.get("https://" + urlName);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        // The header is removed so that it is never sent to the server.
        return chain.proceed(request.newBuilder().removeHeader("urlname").url(url).build());
    }
}

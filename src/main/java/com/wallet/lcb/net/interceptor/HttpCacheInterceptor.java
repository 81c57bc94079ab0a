/*
 * Fills in a caching policy only where the server gave none.
 */
package com.wallet.lcb.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A reply that says nothing of caching may be kept in the response cache, but is checked with
 * the server again before each use.
 */
public class HttpCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A reply that carries its own Cache-Control header is passed on untouched, so the
        // server's rules win.
        if (response.header("Cache-Control") != null) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}

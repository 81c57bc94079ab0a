/*
 * Debug logging of the HTTP traffic under one tag: one line when the request goes out and one when
 * its reply comes back.
 */
package com.wallet.lcb.net.interceptor;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request, and its reply with the time it took and the start of its body.
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LOG_TAG_LoveCloudBusiness";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.dTag(TAG, "--> " + request.method() + " " + request.url());
        // nanoTime is monotonic, so the measured time is not affected by changes to the wall
        // clock.
        long start = System.nanoTime();
        // If proceed throws, no reply line is logged and the exception passes on to the caller.
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogUtils.dTag(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) "
                + response.peekBody(4096).string());
        return response;
    }
}

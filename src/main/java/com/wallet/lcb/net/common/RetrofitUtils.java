/*
 * Builds the app's shared HTTP stack. getOkHttpClientBuilder sets up an OkHttp client with
 * 40-second read and connect timeouts, a disk cache and the app's interceptors. getRetrofitBuilder
 * builds a fresh client from it and wraps that client in a Retrofit builder with Gson conversion,
 * RxJava2 call adapters and the company base URL.
 */
package com.wallet.lcb.net.common;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.wallet.lcb.net.interceptor.BaseUrlInterceptor;
import com.wallet.lcb.net.interceptor.CommonParamInterceptor;
import com.wallet.lcb.net.interceptor.HttpCacheInterceptor;
import com.wallet.lcb.net.interceptor.LogInterceptor;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private static final String TAG = "RetrofitUtils";

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        File httpCacheDirectory = new File(Utils.getApp().getCacheDir(), "cache");
        // The L makes the product a long: 100 * 1024 * 1024 = 104,857,600 bytes (100 MB) of cache
        // in the "cache" folder under the app cache directory.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024L);
        // Application interceptors run in the order they are added: base URL, then common params,
        // then logging. The network interceptor runs only for requests that reach the network, so
        // it is skipped for cache hits.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new CommonParamInterceptor())
                .addNetworkInterceptor(new HttpCacheInterceptor())
                .addInterceptor(new LogInterceptor())
                .cache(cache);
        return builder;
    }

    public static Retrofit.Builder getRetrofitBuilder() {
        // Each call builds a new client, so callers should reuse the resulting Retrofit instance
        // rather than call this once per request.
        OkHttpClient okHttpClient = getOkHttpClientBuilder().build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl(BaseUrlUtils.getInstance().getCompanyBaseUrl());
    }

}

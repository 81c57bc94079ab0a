/*
 * OkHttp interceptor that rewrites outgoing requests, except those whose description contains the
 * file-upload path. GET requests are rebuilt with the same URL. POST form fields without null
 * values are copied into a map; values holding JSON arrays are parsed into arrays. That map is
 * serialized with Gson, encrypted with NRSAUtils and sent in a "content" header, along with
 * headers for device, app version, language and user token. The copied form body is still sent.
 * Other methods pass through unchanged, and the static helpers build URL strings, read bodies and
 * map the app locale to a language tag.
 */
package com.wallet.lcb.net.interceptor;

import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wallet.lcb.utils.NRSAUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CommonParamInterceptor implements Interceptor {

    /**
     * Header names added to every rewritten POST.
     */
    private static final String USERTOKEN = "user_token";
    private static final String APKNAME = "apkName";
    private static final String LANG = "lang";
    private static final String VERSION = "app_version";
    private static final String UUID = "device_id";
    //app_type 0安卓
    private static final String APPTYPE = "app_type";
    private String encryptParams;

    private static final String REQUEST_METHOD_GET = "GET";
    private static final String REQUEST_METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        Request newRequest = oldRequest;

        String headerURL = oldRequest.header("urlname");

        // file uploads are sent without the common params
        if (!oldRequest.toString().contains("/fileapi/file/uploadFile")) {
            // Requests that are neither GET nor POST, such as PUT or DELETE, keep their original
            // form. The upload check matches against Request.toString(), which includes the URL,
            // so any URL containing that path is skipped.
            if (REQUEST_METHOD_GET.equals(oldRequest.method())) {
                newRequest = addGetBaseParams(oldRequest);
            } else if (REQUEST_METHOD_POST.equals(oldRequest.method())) {
                newRequest = addPostBaseParams(oldRequest);
            }
        }

        Request build = newRequest.newBuilder().addHeader("application/x-www-form-urlencoded",
                "charset=utf-8").build();
        LogUtils.dTag("LOG_TAG_LoveCloudBusiness", "CommonParamInterceptor: " + newRequest.toString());

        // The rewritten request, or the original one if nothing matched, continues down the chain.
        return chain.proceed(newRequest);
    }

    /**
     * Sets the same scheme and host the URL already has, so the rebuilt request keeps the original
     * URL and gains no query parameters.
     */
    private Request addGetBaseParams(Request oldRequest) {
        HttpUrl.Builder authorizedUrlBuilder = oldRequest.url().newBuilder().scheme(oldRequest.url().scheme()).
                host(oldRequest.url().host());
        HttpUrl url = authorizedUrlBuilder.build();
        return oldRequest.newBuilder().url(url).build();
    }

    private Request addPostBaseParams(Request oldRequest) {
        // Only FormBody fields are copied. A POST with any other body type, such as a JSON
        // RequestBody, ends up with an empty form body because .post(formBody) below replaces it.
        FormBody.Builder newFormBody = new FormBody.Builder();
        Map<String, Object> map = new HashMap<>();

        if (oldRequest.body() instanceof FormBody) {
            FormBody oldFormBody = (FormBody) oldRequest.body();
            for (int i = 0; i < oldFormBody.size(); i++) {
                if (oldFormBody.value(i) != null) {
                    newFormBody.add(oldFormBody.name(i), oldFormBody.value(i));
                }
            }
        }

        // Null values were skipped while copying, so value(i) is non-null here and contains()
        // cannot throw.
        FormBody formBody = newFormBody.build();
        for (int i = 0; i < formBody.size(); i++) {
            // A value containing '[' that is JSON array text is stored as an array so it
            // serializes as a list, not a string. Other text with a '[' stays a string.
            if(formBody.value(i).contains("[")){
                try {
                    // Example: "[1,2]" parses to a two-element array and serializes as [1,2].
                    // "a[b" fails to parse and is stored as the plain string.
                    map.put(formBody.name(i), JSONArray.parseArray(formBody.value(i)));
                } catch (JSONException e) {
                    map.put(formBody.name(i), formBody.value(i));
                }
            }else{
                map.put(formBody.name(i), formBody.value(i));
            }
        }
        // The token is empty when none is stored, and the header is still sent with an empty
        // value.
        String userToken = SPUtils.getInstance("sp_LoveCloudBusiness_info").getString("key_user_token", "");
        String encryptParams;
        if (map.size() > 0) {
            // The map is a HashMap, so the key order in the JSON is not fixed.
            encryptParams = GsonUtils.toJson(map);
        } else {
            encryptParams = "";
        }
        try {
            // Encryption is skipped for the SMS send path and for an empty map, and the header is
            // then empty. Any encryption exception also falls back to an empty header.
            if(ObjectUtils.isNotEmpty(encryptParams) && !oldRequest.toString().contains("api/sms/send")) {
                encryptParams = NRSAUtils.encrypt(encryptParams);
            }else{
                encryptParams = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            encryptParams = "";
        }
        RequestBody requestBody = RequestBody.create("", MediaType.parse("application/json; charset=utf-8"));

        // addHeader appends, so a header the caller already set appears twice rather than being
        // replaced.
        Request newRequest = oldRequest.newBuilder()
                .post(formBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("User-Agent", String.format("%s/%s (Linux; Android %s; %s Build/%s)",
                        "LoveCloudBusiness",
                        AppUtils.getAppVersionCode(),
                        Build.VERSION.RELEASE,
                        Build.MANUFACTURER,
                        Build.ID))
                .addHeader(LANG, getLangParams())
                .addHeader(APPTYPE, "0")
                .addHeader(APKNAME, "LoveCloudBusiness")
                .addHeader(VERSION, String.valueOf(AppUtils.getAppVersionCode()))
                .addHeader(UUID, DeviceUtils.getUniqueDeviceId())
                .addHeader(USERTOKEN, userToken)
                .addHeader("content", encryptParams)
                .build();
        return newRequest;
    }

    /**
     * Copies the non-null form fields as addPostBaseParams does, but adds no headers and removes
     * any "content" header.
     */
    private Request addPostURLBaseParams(Request oldRequest) {
        FormBody.Builder newFormBody = new FormBody.Builder();
        if (oldRequest.body() instanceof FormBody) {
            FormBody oldFormBody = (FormBody) oldRequest.body();
            for (int i = 0; i < oldFormBody.size(); i++) {
                if (oldFormBody.value(i) != null) {
                    newFormBody.add(oldFormBody.name(i), oldFormBody.value(i));
                }
            }
        }
        FormBody formBody = newFormBody.build();
        Request newRequest = oldRequest.newBuilder()
                .post(formBody)
                .removeHeader("content")
                .build();
        return newRequest;
    }

    /**
     * Builds the URL with its query and the extra params appended.
     */
    private static String requestPath(HttpUrl url, StringBuffer sb) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        String scheme = url.scheme();
        return scheme + "://" + url.host() + ((query != null) ? (path + '?' + query) + '&' + (ObjectUtils.isEmpty(sb) ? "" : sb.toString()) : path + (ObjectUtils.isEmpty(sb) ? "" : ("?" + sb.toString())));
    }

    /**
     * Builds the URL without its query.
     */
    private static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        String scheme = url.scheme();
        return scheme + "://" + url.host() + path;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives an empty
     * string, and an IOException gives a fixed marker string instead of throwing.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private String getLangParams() {
        // Any language not listed below keeps this default; for example, fr_FR gives en_US.
        String language = "en_US";
        Locale locale = LanguageUtils.getAppContextLanguage();
        String reqLangNo = locale.getLanguage();
        String reqCountryCode = locale.getCountry();
        if (ObjectUtils.equals("en", reqLangNo)) {
            language = "en_US";
        } else if (ObjectUtils.equals("ja", reqLangNo)) {
            language = "ja_JP";
        } else if (ObjectUtils.equals("ko", reqLangNo)) {
            language = "ko_KR";
        } else if (ObjectUtils.equals("zh", reqLangNo) && ObjectUtils.equals("CN", reqCountryCode)) {
            language = "zh_CN";
        } else if (ObjectUtils.equals("zh", reqLangNo) && !ObjectUtils.equals("CN", reqCountryCode)) {
            language = "zh_TW";
        }
        return language;
    }
}

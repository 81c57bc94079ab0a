/*
 * Runs CommonParamInterceptor and BaseUrlInterceptor on a real OkHttpClient whose last interceptor
 * records the outgoing request and answers with an empty 200. Each test can therefore inspect
 * exactly what would leave the app. Form posts are checked for the common headers and for the
 * form, RSA-encrypted into the content header; decrypt reverses that with the test private key.
 * Further tests cover the lang header for each locale and how the urlname header rewrites the base
 * URL from the selected server.
 */
package com.wallet.lcb.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wallet.lcb.net.common.BaseUrlUtils;
import com.wallet.lcb.net.common.ServerInfo;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The interceptors on a client whose last interceptor keeps the request that would go out.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {
    /**
     * Set by the recording interceptor on each call, so it holds only the latest request.
     */
    private Request sent;

    private Request send(Interceptor interceptor, Request request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("", null)).build();
                })
                .build();
        // execute is synchronous, so sent is already set when it returns; close releases the
        // response body.
        client.newCall(request).execute().close();
        return sent;
    }

    private Request post(String path, FormBody form) throws Exception {
        return send(new CommonParamInterceptor(), new Request.Builder().url("http://api.test" + path).post(form).build());
    }

    private static String decrypt(String content) throws Exception {
        // Strips the BEGIN and END lines; the MIME decoder then skips the remaining line breaks.
        String pem = new String(Files.readAllBytes(Paths.get("stubs/backend/private_key.pem")), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(pem)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = Base64.getDecoder().decode(content);
        StringBuilder plain = new StringBuilder();
        // Treats the ciphertext as a run of 256-byte RSA blocks, decrypts each one on its own and
        // joins the results. For example, 512 bytes are read as blocks at offsets 0 and 256. This
        // assumes the decoded length is a multiple of 256.
        for (int offset = 0; offset < data.length; offset += 256) {
            plain.append(new String(cipher.doFinal(data, offset, 256), StandardCharsets.UTF_8));
        }
        return plain.toString();
    }

    @Test
    public void postsCarryTheCommonHeadersAndTheEncryptedForm() throws Exception {
        SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_token", "t1");
        StringBuilder longName = new StringBuilder();
        // Builds name0 through name39: ten 5-character pieces plus thirty 6-character pieces, 230
        // characters in all. The JSON therefore exceeds the 245 bytes one 256-byte PKCS#1 block
        // can hold, and must span several blocks.
        for (int i = 0; i < 40; i++) {
            longName.append("name").append(i);
        }
        FormBody form = new FormBody.Builder().add("phone", "13800000000").add("nickname", longName.toString())
                .add("ids", "[1,2]").build();
        Request request = post("/lsysapi/api/mlUsers/register", form);

        assertEquals("0", request.header("app_type"));
        // app_version 3 is the number the version-check tests compare the server's appVersionNum
        // against.
        assertEquals("3", request.header("app_version"));
        assertEquals("t1", request.header("user_token"));
        assertEquals("application/x-www-form-urlencoded", request.header("Content-Type"));
        Map<?, ?> params = GsonUtils.fromJson(decrypt(request.header("content")), Map.class);
        assertEquals("13800000000", params.get("phone"));
        assertEquals(longName.toString(), params.get("nickname"));
        // The form value "[1,2]" arrives inside the encrypted JSON as an array, not as a string.
        assertEquals(2, ((java.util.List<?>) params.get("ids")).size());
        // The plain form body keeps all three fields; encryption only adds the content header.
        assertEquals(3, ((FormBody) request.body()).size());
        // Brackets inside ordinary text must not turn the value into an array.
        request = post("/lsysapi/api/mlUsers/register", new FormBody.Builder().add("nickname", "Ann [Team A]").build());
        assertEquals("Ann [Team A]", GsonUtils.fromJson(decrypt(request.header("content")), Map.class).get("nickname"));

        request = post("/lsysapi/api/sms/send", new FormBody.Builder().add("phone", "13800000000").build());
        // sms/send and getVersion posts get an empty content header instead of ciphertext.
        assertEquals("", request.header("content"));
        request = post("/lsysapi/api/mlAppVersion/getVersion", new FormBody.Builder().build());
        assertEquals("", request.header("content"));
    }

    @Test
    public void langHeaderFollowsTheAppsLanguage() throws Exception {
        // Each pair is a resource qualifier and its expected header value. zh-rHK maps to zh_TW,
        // and an unlisted language such as fr falls back to en_US.
        String[][] cases = {{"en-rUS", "en_US"}, {"ja", "ja_JP"}, {"ko", "ko_KR"}, {"zh-rCN", "zh_CN"},
                {"zh-rHK", "zh_TW"}, {"fr", "en_US"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            // The qualifier is passed as the assertion message, so a failure names the locale.
            assertEquals(c[0], c[1], post("/x", new FormBody.Builder().build()).header("lang"));
        }
    }

    @Test
    public void urlnameHeaderPicksTheBaseUrl() throws Exception {
        // Registers a server named routes and selects it through the stored key_server value.
        BaseUrlUtils.getInstance().serverInfoMap.put("routes", new ServerInfo("Routes", "http://corp.test:81", "https://store.test"));
        SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_server", "routes");
        Request corp = send(new BaseUrlInterceptor(), new Request.Builder().url("https://api.lcb.example/a/b?c=1")
                .header("urlname", "CORPORATION_URL").build());
        assertEquals("http://corp.test:81/a/b?c=1", corp.url().toString());
        // The routing header is consumed and not sent on.
        assertNull(corp.header("urlname"));
        Request store = send(new BaseUrlInterceptor(), new Request.Builder().url("https://api.lcb.example/s")
                .header("urlname", "STORE_URL").build());
        assertEquals("https://store.test/s", store.url().toString());
        // Any other urlname value is treated as a host reached over https, even though the request
        // was http.
        Request host = send(new BaseUrlInterceptor(), new Request.Builder().url("http://api.lcb.example/f")
                .header("urlname", "files.test").build());
        assertEquals("https://files.test/f", host.url().toString());
        // A request with no urlname header passes through unchanged.
        Request plain = send(new BaseUrlInterceptor(), new Request.Builder().url("http://other.test/p").build());
        assertEquals("http://other.test/p", plain.url().toString());
    }
}

/*
 * Base of the app's Robolectric tests. Each test gets a new MockWebServer, registered in
 * BaseUrlUtils under "test" and selected in cleared preferences, so every request with a urlname
 * header reaches it. The dispatcher runs on the server's own thread, records each request and
 * answers by encoded path from replies. That is why both collections are concurrent. Helpers run
 * the main looper while real threads do the network work: await polls a condition, settle waits a
 * fixed time. The others read requests, dialogs and toasts, or drive clicks and the puzzle.
 */
package com.wallet.lcb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.wallet.lcb.net.common.BaseUrlUtils;
import com.wallet.lcb.net.common.ServerInfo;
import com.wallet.lcb.view.SwipeCaptcha;
import com.wallet.lcb.view.VerificationCodePopupWindow;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric against a MockWebServer, chosen as the server in use the way the
 * server sheet saves it. Each path answers what the test put in replies, else a plain success.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Path prefix of the API requests. find adds it in front of the short path a test gives.
     */
    protected static final String API = "/lsysapi/api/";
    /**
     * Keys are full encoded paths, so tests key by API plus the path: replies.put(API + "login",
     * json) answers /lsysapi/api/login.
     */
    protected final Map<String, String> replies = new ConcurrentHashMap<>();
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    protected MockWebServer server;
    protected SPUtils sp;

    @Before
    public void startServer() throws IOException {
        server = newServer("test");
        sp = SPUtils.getInstance("sp_LoveCloudBusiness_info");
        // Clearing first means no saved login or other value reaches the test; only the server key
        // written next is set.
        sp.clear();
        // This key must match the one registered by newServer("test"); otherwise getServer falls
        // back to production.
        sp.put("key_server", "test");
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * A server listed in BaseUrlUtils under key, whose requests land in requests.
     */
    protected MockWebServer newServer(String key) throws IOException {
        MockWebServer webServer = new MockWebServer();
        webServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // This runs on the server's thread, so the test thread reads requests through the
                // CopyOnWriteArrayList.
                requests.add(request);
                // Paths the test left out of replies get a plain success with code 0.
                String body = replies.getOrDefault(request.getRequestUrl().encodedPath(), "{\"code\":0,\"message\":\"ok\"}");
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        webServer.start();
        // The same URL is given for both kinds, so CORPORATION_URL and STORE_URL requests both
        // come here.
        String url = webServer.url("/").toString();
        // The BaseUrlUtils singleton outlives a test, so this put replaces the previous test's
        // entry under the same key with the new port.
        BaseUrlUtils.getInstance().serverInfoMap.put(key, new ServerInfo(key, url, url));
        return webServer;
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // 1000 rounds of 10 ms give roughly ten seconds, plus the time the looper and the checks
        // take.
        for (int i = 0; i < 1000 && !met; i++) {
            Thread.sleep(10);
            // idle() runs only the messages due at the looper's current time and does not move its
            // clock, so delayed messages wait.
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        // When the condition never held, the test fails with "timed out".
        assertTrue("timed out", met);
    }

    /**
     * Lets requests that were set off come back, for a check that something did not happen.
     */
    protected static void settle() throws InterruptedException {
        // This waits a fixed 30 rounds of about 10 ms with no early exit, since there is no
        // condition to wait for.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the earliest recorded request to API + path, or null when none came.
     */
    protected RecordedRequest find(String path) {
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(API + path)) {
                return request;
            }
        }
        return null;
    }

    protected RecordedRequest awaitRequest(String path) throws InterruptedException {
        // requests only grows, so the second find returns the same first match that ended the
        // wait.
        await(() -> find(path) != null);
        return find(path);
    }

    protected static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> form = new HashMap<>();
        // clone reads a copy of the buffer, so the recorded body can still be read by later calls.
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            // Limit −1 keeps an empty value: "a=" splits into "a" and "" and is kept. "a" alone,
            // or "a=b=c", gives a length other than 2 and is skipped. An empty body gives an empty
            // map.
            String[] kv = pair.split("=", -1);
            if (kv.length == 2) {
                // URLDecoder turns + into a space and %xx into characters.
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    /**
     * A tap, then the main looper runs (ButterKnife takes one tap per loop).
     */
    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so the assert catches a
        // view that nothing handles.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call of nextStarted yields
        // the next started screen in order. The one-element array carries the result out of the
        // lambda.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The shown dialog that holds the view viewId, once one shows.
     */
    protected static Dialog awaitDialog(int viewId) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The loop does not stop at the first hit, so the last matching dialog in shown
                // order wins.
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static String toast() {
        // The toast's view is searched for its first text. The result is null when no toast was
        // shown.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    /**
     * The first text under view.
     */
    protected static String text(View view) {
        // Any TextView returns, even an empty one, so an empty TextView found before the real text
        // yields "".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Moves the puzzle piece step by step until it fits, as a user drags it.
     */
    protected static void solve(VerificationCodePopupWindow popup) throws InterruptedException {
        SwipeCaptcha captcha = popup.swipeCaptchaView;
        // The maximum becomes positive only once the view is wider than one piece, that is, after
        // layout.
        await(() -> captcha.getMaxSwipeValue() > 0);
        // The loop tries every offset 1 px at a time and stops once the popup no longer shows.
        // gapLeft never exceeds the maximum, and the tolerance is wider than one step, so the
        // matching window is always reached. Each miss on the way goes to matchFailed.
        for (int value = 0; value <= captcha.getMaxSwipeValue() && popup.isShowing(); value++) {
            captcha.setCurrentSwipeValue(value);
            captcha.matchCaptcha();
        }
    }
}

/*
 * Feeds canned BaseResponse codes and thrown exceptions straight into an RxSubscriber, with no
 * network involved, and checks how each is routed. Code 2 logs the user out and opens login, 3
 * shows a dialog, 4 stays silent, and any other failure code toasts the server's message. Each
 * network exception type maps to its own toast string, while a JSON parse error shows nothing.
 * Toasts can appear later, so the checks poll instead of asserting at once.
 */
package com.wallet.lcb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.wallet.lcb.AppTestCase;
import com.wallet.lcb.R;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.net.common.RxSubscriber;
import com.wallet.lcb.ui.activity.login.LoginActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RxSubscriberTest extends AppTestCase {

    /**
     * The callbacks are empty, so only the base class's handling of codes and errors is observed.
     */
    private static RxSubscriber<BaseResponse> subscriber(Activity activity) {
        return new RxSubscriber<BaseResponse>(activity) {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(BaseResponse response, boolean isNetWorkError) {
            }
        };
    }

    private static BaseResponse reply(int code) {
        // For code 7 this gives the message "message 7", which the toast check below expects word
        // for word.
        return GsonUtils.fromJson("{\"code\":" + code + ",\"message\":\"message " + code + "\"}", BaseResponse.class);
    }

    @Test
    public void failureCodesAreRouted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sp.put("key_is_login", true);
        sp.put("key_user_token", "t1");
        subscriber(activity).onNext(reply(2));
        // Code 2 clears both the login flag and the token before LoginActivity is started.
        assertFalse(sp.getBoolean("key_is_login"));
        assertEquals("", sp.getString("key_user_token"));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        subscriber(activity).onNext(reply(3));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        subscriber(activity).onNext(reply(4));
        // Lets pending work run, so a late toast for code 4 would be caught by the null check.
        settle();
        assertNull(toast());
        subscriber(activity).onNext(reply(7));
        await(() -> "message 7".equals(toast()));
    }

    @Test
    public void networkErrorsShowTheirToasts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        subscriber(activity).onError(new ConnectException());
        await(() -> activity.getString(R.string.str_connect_error).equals(toast()));
        subscriber(activity).onError(new UnknownHostException());
        await(() -> activity.getString(R.string.str_bad_network).equals(toast()));
        subscriber(activity).onError(new SocketTimeoutException());
        await(() -> activity.getString(R.string.str_connect_timeout).equals(toast()));
        subscriber(activity).onError(new IllegalStateException());
        await(() -> activity.getString(R.string.str_unknown_error).equals(toast()));
        // Clears the earlier unknown-error toast, so the null check below sees only what the parse
        // error produces.
        ShadowToast.reset();
        subscriber(activity).onError(new JsonParseException("bad"));
        settle();
        assertNull(toast());
    }
}

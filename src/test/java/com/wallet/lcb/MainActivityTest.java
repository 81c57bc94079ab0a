/*
 * Drives MainActivity under Robolectric against canned server replies. The store link is fetched
 * with the stored phone, passed to WebActivity as an extra and loaded there. A version reply that
 * matches the app's own number must not raise the update dialog. Each test seeds replies and
 * stored preferences before building the activity, because the activity reads them during setup.
 */
package com.wallet.lcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;
import com.wallet.lcb.ui.activity.WebActivity;
import com.wallet.lcb.utils.DataManager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    @Test
    public void storePageOpensAtTheAddressTheServerGives() throws Exception {
        replies.put(API + "loveChain/get_token", "{\"code\":0,\"data\":\"http://store.test/7\"}");
        // The phone in this stored login info is the value the get_token form is expected to
        // carry.
        sp.put("key_login_info", "{\"user_token\":\"t1\",\"phone\":\"13800000000\"}");
        // With no cached user, the test depends on the stored login info above for the phone.
        DataManager.getInstance().setUserInfoBean(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the activity started during setup off the queue, so the next call returns the one
        // that getStoreURL starts.
        nextStarted();

        activity.getStoreURL();
        Map<String, String> form = form(awaitRequest("loveChain/get_token"));
        assertEquals("13800000000", form.get("phone"));
        assertEquals("+86", form.get("countryCode"));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://store.test/7", web.getStringExtra("key_url"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        QMUITopBarLayout topbar = page.findViewById(R.id.topbar);
        assertEquals("Mall", topbar.getTopBar().getTitleView().getText().toString());
        WebView webView = page.findViewById(R.id.webView);
        // The WebView wraps a platform WebView, and the shadow of that view records the last URL
        // it loaded.
        assertEquals("http://store.test/7", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        click(page.findViewById(R.id.topbar_left_change_button));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sameVersionShowsNoUpdateDialog() throws Exception {
        // appVersionNum 3 equals the app_version header the app sends (asserted in
        // InterceptorTest), so no update is due even though locked is true.
        replies.put(API + "mlAppVersion/getVersion", "{\"code\":0,\"data\":{\"appVersionNum\":3,\"locked\":true}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitRequest("mlAppVersion/getVersion");
        settle();
        // Other dialogs may be showing, but none may contain the update dialog's completeBtn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.completeBtn));
        }
    }
}

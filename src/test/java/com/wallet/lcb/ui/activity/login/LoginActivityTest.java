/*
 * Exercises LoginActivity end to end against canned replies. It covers opening via the launcher
 * intent, password and code logins, registering an unknown phone through the invitation dialog,
 * switching servers from a hidden sheet, field validation and the forced update download. Each
 * test drives the real widgets, waits for the request the screen should send, and checks its form
 * fields, the stored session and the next activity started. A reply has to be set before the
 * action that triggers its request.
 */
package com.wallet.lcb.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.wallet.lcb.AppTestCase;
import com.wallet.lcb.MainActivity;
import com.wallet.lcb.R;
import com.wallet.lcb.ui.activity.WebActivity;
import com.wallet.lcb.view.VerificationCodePopupWindow;

import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class LoginActivityTest extends AppTestCase {
    /**
     * Full path of the login call, used to set its reply in several tests.
     */
    private static final String LOGIN = API + "mlUsers/login";

    private LoginActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Builds the activity from the launcher intent, as if it had been opened from the home
        // screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private static void logIn(LoginActivity activity, String password) {
        activity.etAccount.setText("13800000000");
        activity.etVerification.setText(password);
        click(activity.loginBtn);
    }

    @Test
    public void launcherOpensTheLoginScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = launch();
        assertEquals("+86", activity.areaCodeTv.getText().toString());
        assertEquals(View.GONE, activity.sendVerificationBtn.getVisibility());
        // Login stays disabled until both fields hold text.
        assertFalse(activity.loginBtn.isEnabled());
    }

    @Test
    public void passwordLoginSavesTheTokenAndOpensTheMall() throws Exception {
        replies.put(LOGIN, "{\"code\":0,\"data\":{\"user_token\":\"t1\",\"service_id\":\"7\",\"phone\":\"13800000000\"}}");
        LoginActivity activity = launch();
        logIn(activity, "secret");

        Map<String, String> form = form(awaitRequest("mlUsers/login"));
        assertEquals("13800000000", form.get("phone"));
        assertEquals("secret", form.get("password"));
        // type 1 marks a password login; the code login further down sends 0.
        assertEquals("1", form.get("type"));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful login opens MainActivity and finishes the login screen.
        assertTrue(activity.isFinishing());
        assertEquals("t1", sp.getString("key_user_token"));
        assertTrue(sp.getBoolean("key_is_login"));

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // MainActivity itself starts the mall WebActivity during setup, titled Mall.
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("key_url").startsWith("https://mall.example/"));
        assertEquals("Mall", web.getStringExtra("key_title"));
    }

    @Test
    public void failedLoginShowsTheServersMessage() throws Exception {
        replies.put(LOGIN, "{\"code\":1,\"message\":\"Wrong phone number or password\"}");
        LoginActivity activity = launch();
        logIn(activity, "wrong");

        await(() -> "Wrong phone number or password".equals(toast()));
        // A non-zero code keeps the user logged out and leaves the screen open.
        assertFalse(sp.getBoolean("key_is_login"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeLoginOfAnUnknownPhoneAsksForAnInvitationCodeAndRegisters() throws Exception {
        LoginActivity activity = launch();
        // Switches to code login, which shows the send button and changes the hint.
        click(activity.verificationLoginTv);
        assertEquals(View.VISIBLE, activity.sendVerificationBtn.getVisibility());
        assertEquals(activity.getString(R.string.str_verification_hint), activity.etVerification.getHint().toString());

        activity.etAccount.setText("13900000000");
        click(activity.sendVerificationBtn);
        VerificationCodePopupWindow popup = ReflectionHelpers.getField(activity, "mVerificationCodePopupWindow");
        assertTrue(popup.isShowing());
        settle();
        // No SMS is sent until the popup's check is solved.
        assertNull(find("sms/send"));
        solve(popup);
        Map<String, String> sms = form(awaitRequest("sms/send"));
        assertEquals("13900000000", sms.get("phone"));
        assertEquals("1", sms.get("type"));

        // Code 5 tells the screen the phone is unknown and an invitation code is needed.
        replies.put(LOGIN, "{\"code\":5,\"message\":\"Please enter an invitation code\"}");
        activity.etVerification.setText("123456");
        click(activity.loginBtn);
        assertEquals("0", form(awaitRequest("mlUsers/login")).get("type"));
        // Waits for the dialog that contains the et_text field, which is the invitation prompt.
        Dialog invitation = awaitDialog(R.id.et_text);
        ((EditText) invitation.findViewById(R.id.et_text)).setText("ABC123");
        click(invitation.findViewById(R.id.actionBtn2));

        // Register reuses the phone and the SMS code from the login form.
        Map<String, String> register = form(awaitRequest("mlUsers/register"));
        assertEquals("ABC123", register.get("invitationCode"));
        assertEquals("13900000000", register.get("phone"));
        assertEquals("123456", register.get("code"));
    }

    @Test
    public void serverSheetChoiceRoutesTheNextCall() throws Exception {
        MockWebServer second = newServer("second");
        try {
            LoginActivity activity = launch();
            // Five taps on the logo open the server sheet.
            for (int i = 0; i < 5; i++) {
                click(activity.logoIv);
            }
            QMUIBottomSheet sheet = (QMUIBottomSheet) ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            View root = sheet.getWindow().getDecorView();
            assertTrue(findText(root, "Production") != null && findText(root, "Local") != null);
            View item = findText(root, "second");
            // The label itself may not accept clicks, so the loop walks up to the row that does.
            while (!item.isClickable()) {
                item = (View) item.getParent();
            }
            click(item);
            assertEquals("second", sp.getString("key_server"));

            logIn(activity, "secret");
            await(() -> find("mlUsers/login") != null);
            // The login reaching the second server's port shows that the choice applies to the
            // very next call.
            assertEquals(second.getPort(), find("mlUsers/login").getRequestUrl().port());
        } finally {
            // Runs even when the test fails, so the extra server is always shut down.
            second.shutdown();
        }
    }

    @Test
    public void emptyFieldsKeepLoginDisabled() throws Exception {
        LoginActivity activity = launch();
        activity.etAccount.setText("1");
        // Typing and then clearing the field fires the text check, which sets the account error.
        activity.etAccount.setText("");
        assertEquals(activity.getString(R.string.invalid_username), activity.textInputAccount.getError().toString());
        activity.etAccount.setText("13800000000");
        // Once an account is entered, validation moves on to the empty password field.
        assertEquals(activity.getString(R.string.invalid_password), activity.textInputVerification.getError().toString());
        assertFalse(activity.loginBtn.isEnabled());
        activity.etVerification.setText("secret");
        assertTrue(activity.loginBtn.isEnabled());

        activity.etAccount.setText("");
        click(activity.verificationLoginTv);
        click(activity.sendVerificationBtn);
        assertEquals(activity.getString(R.string.invalid_username), toast());
        // With an empty phone the popup is never created, so no code can be requested.
        assertNull(ReflectionHelpers.getField(activity, "mVerificationCodePopupWindow"));
    }

    @Test
    public void newerLockedVersionAsksToUpdateAndDownloads() throws Exception {
        // appVersionNum 4 is above the app's 3 and locked is true, so the update dialog appears on
        // launch.
        replies.put(API + "mlAppVersion/getVersion", "{\"code\":0,\"data\":{\"appVersionNum\":4,\"appVersion\":\"1.0.1\","
                + "\"appDesc\":\"Fixes\",\"appUrl\":\"http://download.test/app.apk\",\"locked\":true}}");
        LoginActivity activity = launch();
        Dialog dialog = awaitDialog(R.id.completeBtn);
        assertEquals("1.0.1" + activity.getString(R.string.str_new_version_upgrade),
                text(dialog.findViewById(R.id.newVersionTv)));
        assertEquals("Fixes", text(dialog.findViewById(R.id.updateInstructionsTv)));

        click(dialog.findViewById(R.id.completeBtn));
        // Confirming closes the dialog and queues exactly one download of appUrl.
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("http://download.test/app.apk", shadowOf(request).getUri().toString());
    }

    /**
     * Searches depth-first for the first leaf view whose text equals the given string. Groups are
     * searched but never returned themselves, and the result is null when nothing matches.
     */
    private static View findText(View view, String text) {
        if (text.equals(text(view)) && !(view instanceof ViewGroup)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Covers both modes of RecomposePasswordActivity, chosen by its extras. With KEY_PHONE it shows
 * that phone read-only; with KEY_TYPE true it resets a password by SMS code. The reset test
 * follows the order the screen needs: request a code through the popup, fill in the code and both
 * passwords, then submit. A mismatched confirmation must stop the request.
 */
package com.wallet.lcb.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.wallet.lcb.AppTestCase;
import com.wallet.lcb.R;
import com.wallet.lcb.view.VerificationCodePopupWindow;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class RecomposePasswordActivityTest extends AppTestCase {

    @Test
    public void changeModeShowsTheGivenPhoneLocked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecomposePasswordActivity.class)
                .putExtra(RecomposePasswordActivity.KEY_PHONE, "13800000000");
        RecomposePasswordActivity activity = Robolectric.buildActivity(RecomposePasswordActivity.class, intent).setup().get();
        assertEquals("13800000000", activity.phoneEt.getText().toString());
        assertFalse(activity.phoneEt.isEnabled());
    }

    @Test
    public void resetSendsTheCodeAndTheNewPasswordOnlyWhenBothMatch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecomposePasswordActivity.class)
                .putExtra(RecomposePasswordActivity.KEY_TYPE, true);
        RecomposePasswordActivity activity = Robolectric.buildActivity(RecomposePasswordActivity.class, intent).setup().get();
        activity.phoneEt.setText("13800000000");
        // Opens the verification popup; the SMS goes out only after the popup is solved.
        click(activity.getCodeTv);
        VerificationCodePopupWindow popup = ReflectionHelpers.getField(activity, "mVerificationCodePopupWindow");
        solve(popup);
        Map<String, String> sms = form(awaitRequest("sms/send"));
        assertEquals("13800000000", sms.get("phone"));
        // type 3 marks a password-reset SMS, while login sends 1.
        assertEquals("3", sms.get("type"));

        activity.verificationCodeEt.setText("111222");
        activity.newPasswordEt.setText("new-pass");
        activity.confirmPasswordEt.setText("other");
        click(activity.modifyPasswordBtn);
        // Mismatched passwords show the confirm-password toast and send nothing.
        assertEquals(activity.getString(R.string.str_input_confirm_password), toast());
        settle();
        assertNull(find("mlUsers/forgetPass"));

        // The trailing space still matches, and the password is sent as new-pass, so both entries
        // are trimmed before they are compared and sent.
        activity.confirmPasswordEt.setText("new-pass ");
        click(activity.modifyPasswordBtn);
        Map<String, String> form = form(awaitRequest("mlUsers/forgetPass"));
        assertEquals("13800000000", form.get("phone"));
        assertEquals("111222", form.get("code"));
        assertEquals("new-pass", form.get("password"));
        // A successful reset finishes the screen and shows the success toast.
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.str_modify_success), toast());
    }
}

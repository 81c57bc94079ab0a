/*
 * Tests the submit rules of RegisterActivity and its agreement links. fill sets every field to a
 * valid value, so each test can vary one thing. The agreement must be ticked, no field may be
 * empty, and the phone must be valid before mlUsers/register is sent. The agreement text carries
 * two touchable spans; the first fetches the agreement document from the server and opens it in
 * WebActivity.
 */
package com.wallet.lcb.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.Spanned;

import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.wallet.lcb.AppTestCase;
import com.wallet.lcb.R;
import com.wallet.lcb.ui.activity.WebActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTestCase {

    /**
     * Leaves the agreement unticked; each test ticks it itself where needed.
     */
    private RegisterActivity fill() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.nicknameEt.setText("Ann");
        activity.phoneEt.setText("13912345678");
        activity.passwordEt.setText("secret");
        activity.verificationCodeEt.setText("654321");
        activity.invitationCodeEt.setText("ABC123");
        return activity;
    }

    @Test
    public void fullFormWithAgreementRegisters() throws Exception {
        RegisterActivity activity = fill();
        // Ticks the agreement, which must be done before register will send.
        click(activity.agreementPolicyLayout);
        click(activity.registerBtn);

        Map<String, String> form = form(awaitRequest("mlUsers/register"));
        assertEquals("Ann", form.get("nickname"));
        assertEquals("13912345678", form.get("phone"));
        assertEquals("secret", form.get("password"));
        assertEquals("654321", form.get("code"));
        assertEquals("ABC123", form.get("invitationCode"));
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.str_registered_success), toast());
    }

    @Test
    public void missingFieldOrAgreementSendsNothing() throws Exception {
        RegisterActivity activity = fill();
        // First attempt: the agreement is unticked, so nothing is sent.
        click(activity.registerBtn);
        activity.agreementPolicyLayout.performClick();
        // Second attempt: the agreement is now ticked, but the invitation code is empty.
        activity.invitationCodeEt.setText("");
        click(activity.registerBtn);
        activity.invitationCodeEt.setText("ABC123");
        // Third attempt: a five-digit phone fails the phone check and shows the invalid_username
        // toast.
        activity.phoneEt.setText("12345");
        click(activity.registerBtn);
        assertEquals(activity.getString(R.string.invalid_username), toast());
        settle();
        // None of the three attempts reached the server.
        assertNull(find("mlUsers/register"));
    }

    @Test
    public void agreementLinkOpensItsDocument() throws Exception {
        replies.put(API + "protocol/getProtocol", "{\"code\":0,\"data\":{\"name\":\"User Agreement\","
                + "\"protocolHtml\":\"http://docs.test/agreement.html\"}}");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spanned text = (Spanned) activity.agreementPolicyTv.getText();
        QMUITouchableSpan[] links = text.getSpans(0, text.length(), QMUITouchableSpan.class);
        // There are exactly two touchable spans, and the first covers the user-agreement text.
        assertEquals(2, links.length);
        assertEquals(activity.getString(R.string.str_user_agreement),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(activity.agreementPolicyTv);

        // Clicking the first link sends type 2, and the reply's name and protocolHtml become the
        // page title and URL.
        assertEquals("2", form(awaitRequest("protocol/getProtocol")).get("type"));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://docs.test/agreement.html", web.getStringExtra("key_url"));
        assertEquals("User Agreement", web.getStringExtra("key_title"));
    }
}

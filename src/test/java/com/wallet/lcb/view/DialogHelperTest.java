package com.wallet.lcb.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.wallet.lcb.AppTestCase;
import com.wallet.lcb.R;
import com.wallet.lcb.bean.VersionUpdateBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DialogHelperTest extends AppTestCase {

    @Test
    public void eachDialogOpensWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] clicked = new boolean[1];
        View.OnClickListener click = v -> clicked[0] = true;

        Dialog dialog = DialogHelper.showDialog1(activity, "Title", "Message", "Yes", "", 8, click, click);
        dialog.show();
        assertEquals("Title", text(dialog.findViewById(R.id.titleTv)));
        assertEquals("Message", text(dialog.findViewById(R.id.msgTv)));
        assertEquals(View.GONE, dialog.findViewById(R.id.actionBtn2).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        int cardHeight = dialog.findViewById(R.id.content).getHeight();
        for (int id : new int[]{R.id.titleTv, R.id.msgTv, R.id.actionBtn1}) {
            assertTrue("outside the card", dialog.findViewById(id).getBottom() <= cardHeight);
        }
        dialog.findViewById(R.id.actionBtn1).performClick();
        assertTrue(clicked[0]);

        dialog = DialogHelper.showEditTextDialog1(activity, "Code", "No", "OK", 8, click, click);
        dialog.show();
        assertEquals("Code", ((EditText) dialog.findViewById(R.id.et_text)).getHint().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());

        dialog = DialogHelper.showMessageDialog1(activity, R.mipmap.icon_radio_01, "Done", "OK", "Cancel", 8, click, click);
        dialog.show();
        assertEquals("Done", text(dialog.findViewById(R.id.textTv1)));
        assertEquals("OK", text(dialog.findViewById(R.id.actionBtn1)));

        dialog = DialogHelper.showMessageDialog(activity, "Title", "Message", "OK", "Cancel", null, null);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog = DialogHelper.showBackgroundDialog(activity, R.mipmap.icon_radio_01, "Signed in", click);
        dialog.show();
        assertEquals("Signed in", text(dialog.findViewById(R.id.msgTv)));
        dialog.findViewById(R.id.gotitBtn).performClick();
        assertFalse(dialog.isShowing());

        dialog = DialogHelper.showEditTextDialog(activity, true, "Password", "Enter it", "OK", "Cancel", null, null);
        dialog.show();
        assertTrue(dialog.isShowing());

        DialogHelper.showRationaleDialog(activity, again -> clicked[0] = again);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        dialog = DialogHelper.showUpdateDialog(activity, new VersionUpdateBean(), click);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.str_new_version_upgrade), text(dialog.findViewById(R.id.newVersionTv)));
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelBtn).getVisibility());
    }
}

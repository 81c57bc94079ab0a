/*
 * A singleton created lazily that builds and shows a new message dialog on each call. It keeps no
 * reference to the dialog.
 */
package com.wallet.lcb.view;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.wallet.lcb.R;

/**
 * Tells the user that real-name verification is needed (reply code 3).
 */
public class RealnameDialog {
    private static RealnameDialog sInstance;

    public static synchronized RealnameDialog getInstance() {
        if (sInstance == null) {
            sInstance = new RealnameDialog();
        }
        return sInstance;
    }

    public void showRealnameDialog(Activity activity) {
        // The activity must still be alive, because the dialog attaches to its window. The only
        // listener just dismisses the dialog.
        DialogHelper.showMessageDialog(activity, null, activity.getString(R.string.str_realname_required),
                activity.getString(R.string.str_ok), null, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }, null).show();
    }
}

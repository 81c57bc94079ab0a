/*
 * Builds the app's pop-up dialogs: a permission rationale prompt, an update notice, and several
 * confirm, message and text-input dialogs. Each one either inflates a layout or uses a QMUI
 * builder with the shared style in mCurrentDialogStyle. It then fills in the texts and attaches
 * the caller's click listeners as they are. Only showRationaleDialog and showUpdateDialog show
 * their dialog; the other methods return it unshown, so the caller must call show(). Apart from
 * the close icons and the background dialog's taps, closing the dialog is left to the caller's
 * listeners.
 */
package com.wallet.lcb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wallet.lcb.R;
import com.wallet.lcb.bean.VersionUpdateBean;

public class DialogHelper {

    /**
     * Theme passed to create() by the builder-based methods; being static and not final, any
     * change affects every later dialog.
     */
    private static int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * 询问是否授予权限
     */
    public static void showRationaleDialog(Context mContext, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest){
        // Both buttons dismiss first and then report the choice through shouldRequest.again: false
        // for cancel, true for OK, so the pending permission request goes on only after OK.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle(StringUtils.getString(android.R.string.dialog_alert_title))
                .setMessage(StringUtils.getString(R.string.permission_rationale_message))
                .setSkinManager(QMUISkinManager.defaultInstance(mContext))
                .addAction(StringUtils.getString(android.R.string.cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        shouldRequest.again(false);
                    }
                })
                .addAction(0, StringUtils.getString(android.R.string.ok), 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        shouldRequest.again(true);
                    }
                })
                .create()
                .show();
    }

    /**
     * 升级提醒弹窗
     *
     * @param context
     */
    public static Dialog showUpdateDialog(Context context, VersionUpdateBean updateBean, View.OnClickListener confirmClick) {
        // Inflated with no parent; setContentView below attaches it to the dialog window.
        View view = View.inflate(context, R.layout.dialog_updata, null);
        Dialog updateDialog = new Dialog(context, R.style.loading_dialog);
        updateDialog.setContentView(view);
        // Neither the back key nor an outside touch closes this dialog.
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        // Shown before the views are filled in, so the texts and margin below are applied to a
        // dialog already on screen.
        updateDialog.show();
        RelativeLayout detailsLayout = view.findViewById(R.id.detailsLayout);
        TextView updateInstructionsTv = view.findViewById(R.id.updateInstructionsTv);
        Button completeBtn = view.findViewById(R.id.completeBtn);
        ImageView updateIv = view.findViewById(R.id.updateIv);
        ImageView cancelBtn = view.findViewById(R.id.cancelBtn);
        TextView newVersionTv = view.findViewById(R.id.newVersionTv);
        if (updateBean != null) {
            // A null or empty version becomes "" so the concatenation never prints the word null.
            String versionStr = ObjectUtils.isEmpty(updateBean.getAppVersion()) ? "" : updateBean.getAppVersion();
            newVersionTv.setText(versionStr + context.getString(R.string.str_new_version_upgrade));
            updateInstructionsTv.setText(ObjectUtils.isEmpty(updateBean.getAppDesc()) ? "" : updateBean.getAppDesc());
            // With bean data present, the close button is hidden, so only confirmClick can end the
            // dialog; it stays visible only when updateBean is null.
            cancelBtn.setVisibility(View.GONE);
        }

        // The image is measured so the details panel can be pushed down by half its height; for
        // example, a 200px image gives a 100px top margin.
        int updateIvHeight = SizeUtils.getMeasuredHeight(updateIv);
        // This cast needs detailsLayout's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailsLayout.getLayoutParams();
        layoutParams.topMargin = updateIvHeight / 2;
        detailsLayout.setLayoutParams(layoutParams);
        detailsLayout.requestLayout();

        // confirmClick gets no dismiss wrapper; the caller must close the dialog itself, for
        // example through the returned reference.
        completeBtn.setOnClickListener(confirmClick);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });
        return updateDialog;
    }

    /**
     * 普通提醒对话框
     */
    public static Dialog showDialog1(Context context, String title, String msg, String rightTxt, String leftTxt, int radius, View.OnClickListener rightClick, View.OnClickListener leftClick) {
        // create() builds the content from dialog_view_1, so the findViewById calls must come
        // after it.
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
        builder.setLayout(R.layout.dialog_view_1);
        QMUIDialog dialog = builder.create(mCurrentDialogStyle);
        QMUIConstraintLayout contentLayout = dialog.findViewById(R.id.content);
        AppCompatTextView titleTv = dialog.findViewById(R.id.titleTv);
        AppCompatTextView msgTv = dialog.findViewById(R.id.msgTv);
        QMUIRoundButton confirmBtn = dialog.findViewById(R.id.actionBtn1);
        QMUIRoundButton cancelBtn = dialog.findViewById(R.id.actionBtn2);
        // radius is in dp and converted to pixels; for example, 8 becomes 24px on a screen with
        // density 3.0.
        contentLayout.setRadius(QMUIDisplayHelper.dp2px(context, radius));
        titleTv.setText(title);
        msgTv.setText(msg);
        confirmBtn.setText(rightTxt);
        cancelBtn.setText(leftTxt);
        // A null or empty label hides its button with GONE; its listener is still attached below
        // but cannot be reached.
        confirmBtn.setVisibility(!ObjectUtils.isEmpty(rightTxt) ? View.VISIBLE : View.GONE);
        cancelBtn.setVisibility(!ObjectUtils.isEmpty(leftTxt) ? View.VISIBLE : View.GONE);
        // The listeners are set as given, so a click leaves the dialog open unless the listener
        // dismisses it.
        confirmBtn.setOnClickListener(rightClick);
        cancelBtn.setOnClickListener(leftClick);
        return dialog;
    }

    /**
     * 带输入框的提醒对话框
     */
    public static QMUIDialog showEditTextDialog1(Context context, String editHint, String rightTxt, String leftTxt, int radius,  View.OnClickListener rightClick, View.OnClickListener leftClick) {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
        builder.setLayout(R.layout.dialog_edittext_view);
        // The same style field as the other builder methods keeps these dialogs looking alike.
        QMUIDialog dialog = builder.create(mCurrentDialogStyle);
        QMUIConstraintLayout contentLayout = dialog.findViewById(R.id.content);
        AppCompatImageView cancelIv = dialog.findViewById(R.id.cancel_button);
        // The EditText stays local, so the typed text is not returned; callers must look up
        // et_text in the returned dialog to read it.
        AppCompatEditText editText = dialog.findViewById(R.id.et_text);
        QMUIRoundButton confirmBtn = dialog.findViewById(R.id.actionBtn1);
        QMUIRoundButton cancelBtn = dialog.findViewById(R.id.actionBtn2);
        contentLayout.setRadius(QMUIDisplayHelper.dp2px(context, radius));
        editText.setHint(editHint);
        confirmBtn.setText(rightTxt);
        cancelBtn.setText(leftTxt);
        confirmBtn.setVisibility(!ObjectUtils.isEmpty(rightTxt) ? View.VISIBLE : View.GONE);
        // Empty labels hide their buttons in the same way as in showDialog1.
        cancelBtn.setVisibility(!ObjectUtils.isEmpty(leftTxt) ? View.VISIBLE : View.GONE);
        confirmBtn.setOnClickListener(rightClick);
        cancelBtn.setOnClickListener(leftClick);
        // The close icon is the only control here that dismisses the dialog by itself.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 带icon的提醒对话框
     */
    public static QMUIDialog showMessageDialog1(Context context, int icon, String msg, String rightTxt, String leftTxt, int radius, View.OnClickListener rightClick, View.OnClickListener leftClick) {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
        builder.setLayout(R.layout.dialog_message_view);
        QMUIDialog dialog = builder.create(mCurrentDialogStyle);
        // This layout's rounded container has the id dialogView, not content as in the other
        // custom layouts.
        QMUIConstraintLayout contentLayout = dialog.findViewById(R.id.dialogView);
        AppCompatImageView cancelIv = dialog.findViewById(R.id.cancel_button);
        AppCompatTextView textTv1 = dialog.findViewById(R.id.textTv1);
        QMUIRoundButton confirmBtn = dialog.findViewById(R.id.actionBtn1);
        QMUIRoundButton cancelBtn = dialog.findViewById(R.id.actionBtn2);
        contentLayout.setRadius(QMUIDisplayHelper.dp2px(context, radius));
        // An icon of 0 means no drawable, so null is passed below and the text shows no left icon.
        Drawable drawableIcon = null;
        if (icon != 0) {
            drawableIcon = ContextCompat.getDrawable(context, icon);
            // setCompoundDrawables draws only within the bounds it is given, so they are set here
            // to the drawable's minimum size.
            drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(), drawableIcon.getMinimumHeight());
        }
        textTv1.setCompoundDrawables(drawableIcon, null, null, null);
        textTv1.setText(msg);
        confirmBtn.setText(rightTxt);
        cancelBtn.setText(leftTxt);
        // A null or empty label hides its button, as in the other custom dialogs.
        confirmBtn.setVisibility(!ObjectUtils.isEmpty(rightTxt) ? View.VISIBLE : View.GONE);
        cancelBtn.setVisibility(!ObjectUtils.isEmpty(leftTxt) ? View.VISIBLE : View.GONE);
        confirmBtn.setOnClickListener(rightClick);
        cancelBtn.setOnClickListener(leftClick);
        // The close icon always dismisses, whatever the button listeners do.
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 普通提醒对话框
     */
    public static QMUIDialog showMessageDialog(Context context, String title, String msg, String rightTxt, String leftTxt, QMUIDialogAction.ActionListener rightClick, QMUIDialogAction.ActionListener leftClick) {
        // setCancelable(false) stops the back key from closing the dialog, so the actions must
        // close it.
        QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(context)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setMessage(msg)
                .setCancelable(false);
        // The title and each action are added only when their text is non-empty; if both labels
        // are empty, the dialog has no action button at all.
        if (!ObjectUtils.isEmpty(title))
            dialogBuilder.setTitle(title);
        if (!ObjectUtils.isEmpty(rightTxt))
            dialogBuilder.addAction(rightTxt, rightClick);
        if (!ObjectUtils.isEmpty(leftTxt))
            dialogBuilder.addAction(leftTxt, leftClick);
        // Returned without show(); the caller decides when to display it.
        QMUIDialog dialog = dialogBuilder.create(mCurrentDialogStyle);
        return dialog;
    }

    /**
     * 带背景图片的对话框, 只有按钮的提醒
     *
     * @param context
     * @param iconMsg
     * @param message
     * @param finishClick
     * @return
     */
    public static Dialog showBackgroundDialog(Context context, int iconMsg, String message, View.OnClickListener finishClick) {
        // Uses the same plain Dialog and loading_dialog style as the update dialog.
        View view = View.inflate(context, R.layout.dialog_signin, null);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(view);
        // Unlike the update dialog, both the back key and an outside touch close this one.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        QMUILinearLayout contentLayout = view.findViewById(R.id.content);
        AppCompatTextView msgTv = view.findViewById(R.id.msgTv);
        AppCompatImageView imageIv = view.findViewById(R.id.imageIv);
        AppCompatTextView gotitBtn = view.findViewById(R.id.gotitBtn);
        // This cast needs the content panel's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        // The panel is 80% of the screen width, truncated to an int; for example, a 1080px screen
        // gives 864px.
        layoutParams.width = ((int) (ScreenUtils.getScreenWidth() * 0.8));
        contentLayout.setLayoutParams(layoutParams);
        // A tap anywhere on the content panel dismisses the dialog, as gotitBtn does below.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        gotitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //设置圆角
        contentLayout.setRadius(SizeUtils.dp2px(8));
        // iconMsg must be a valid drawable id; unlike showMessageDialog1 there is no check for 0
        // here.
        imageIv.setImageDrawable(ContextCompat.getDrawable(context, iconMsg));
        msgTv.setText(message);
        // Dialog.create() builds the window without showing it, so the caller still has to call
        // show().
        dialog.create();
        return dialog;
    }

    /**
     * 带输入框的对话框
     */
    public static QMUIDialog showEditTextDialog(Context context, boolean isPassword, String title, String editHint, String rightTxt, String leftTxt, QMUIDialogAction.ActionListener rightClick, QMUIDialogAction.ActionListener leftClick) {
        // Built with QMUI's EditTextDialogBuilder, so the input field comes from the builder
        // rather than a custom layout.
        QMUIDialog dialog = new QMUIDialog.EditTextDialogBuilder(context)
                .setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setPlaceholder(editHint)
                .setInputType(isPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT)
                .addAction(rightTxt, rightClick)
                .addAction(leftTxt, leftClick)
                .create(mCurrentDialogStyle);
        return dialog;
    }

}

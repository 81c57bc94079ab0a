/*
 * Base of the app's screens. onCreate fixes the sequence: status bar, layout, view binding, then
 * the three init hooks, and subclasses only fill in those hooks. mLoadingDialog is shared with
 * subclasses and is never created here. So dismissLoadingDialog does nothing until a subclass sets
 * the field.
 */
package com.wallet.lcb.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The screens' base: sets the layout of getContentView(), binds its views, then runs
 * initParam(), initData() and initView() in that order, so that initView can use what initData
 * read.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected QMUITipDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only screens that return false get the translucent status bar. This is done before the
        // content view is set.
        if (!isShowState()) {
            // the screen draws under the status bar
            QMUIStatusBarHelper.translucent(this);
        }
        setContentView(getContentView());
        // Binding has to follow setContentView, because it looks up views in the content just set.
        // The three init hooks can then use the bound fields.
        ButterKnife.bind(this);
        initParam();
        initData();
        initView();
    }

    public abstract int getContentView();

    /**
     * Whether the screen keeps the status bar apart from its content.
     */
    public abstract boolean isShowState();

    public abstract void initParam();

    public abstract void initView();

    public abstract void initData();

    public void dismissLoadingDialog() {
        // The method does nothing when no dialog was ever set or when it is already closed, so it
        // can be called more than once.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}

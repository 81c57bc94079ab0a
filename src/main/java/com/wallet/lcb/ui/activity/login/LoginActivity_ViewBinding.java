/*
 * Connects LoginActivity's annotated view fields to the views of a layout and sends clicks from
 * seven of them to onViewClicked. Each lookup is by id and must find a view of the expected type;
 * otherwise it fails, naming the field in the given description. unbind() undoes all of this,
 * clearing the fields and detaching the click listeners.
 */
package com.wallet.lcb.ui.activity.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wallet.lcb.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is active; unbind() sets it to null, so a second unbind() throws.
     */
    private LoginActivity target;

    /**
     * The seven views given click listeners are kept only so unbind() can remove those listeners.
     */
    private View view7f0a019d;
    private View view7f0a006e;
    private View view7f0a0278;
    private View view7f0a019b;
    private View view7f0a012e;
    private View view7f0a032a;
    private View view7f0a0253;

    /**
     * Uses the activity window's decor view as the root to search for the ids.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The fields are written directly on the target, so LoginActivity's bound fields must not be
     * private. Each clickable view is found, cast to its field type, stored for unbind() and given
     * a listener.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.logoIv, "field 'logoIv' and method 'onViewClicked'");
        target.logoIv = Utils.castView(view, R.id.logoIv, "field 'logoIv'", AppCompatImageView.class);
        view7f0a019d = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.areaCodeTv, "field 'areaCodeTv' and method 'onViewClicked'");
        target.areaCodeTv = Utils.castView(view, R.id.areaCodeTv, "field 'areaCodeTv'", AppCompatTextView.class);
        view7f0a006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views have no click handler, so they are only assigned and are not kept for
        // unbind().
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", AppCompatEditText.class);
        target.textInputAccount = Utils.findRequiredViewAsType(source, R.id.textInput_account, "field 'textInputAccount'", TextInputLayout.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", AppCompatEditText.class);
        target.textInputVerification = Utils.findRequiredViewAsType(source, R.id.textInput_verification, "field 'textInputVerification'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.sendVerificationBtn, "field 'sendVerificationBtn' and method 'onViewClicked'");
        target.sendVerificationBtn = Utils.castView(view, R.id.sendVerificationBtn, "field 'sendVerificationBtn'", QMUIRoundButton.class);
        view7f0a0278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", QMUIRoundButton.class);
        view7f0a019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetPasswordTv, "field 'forgetPasswordTv' and method 'onViewClicked'");
        target.forgetPasswordTv = Utils.castView(view, R.id.forgetPasswordTv, "field 'forgetPasswordTv'", AppCompatTextView.class);
        view7f0a012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verificationLoginTv, "field 'verificationLoginTv' and method 'onViewClicked'");
        target.verificationLoginTv = Utils.castView(view, R.id.verificationLoginTv, "field 'verificationLoginTv'", AppCompatTextView.class);
        view7f0a032a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerTv, "field 'registerTv' and method 'onViewClicked'");
        target.registerTv = Utils.castView(view, R.id.registerTv, "field 'registerTv'", AppCompatTextView.class);
        view7f0a0253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the activity's view fields so it no longer refers to the views, and removes each
     * click listener so the views no longer refer back to the activity.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second call: after the first unbind() the target is null and the stored
        // views are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.logoIv = null;
        target.areaCodeTv = null;
        target.etAccount = null;
        target.textInputAccount = null;
        target.etVerification = null;
        target.textInputVerification = null;
        target.sendVerificationBtn = null;
        target.loginBtn = null;
        target.forgetPasswordTv = null;
        target.verificationLoginTv = null;
        target.registerTv = null;
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
        view7f0a006e.setOnClickListener(null);
        view7f0a006e = null;
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a019b.setOnClickListener(null);
        view7f0a019b = null;
        view7f0a012e.setOnClickListener(null);
        view7f0a012e = null;
        view7f0a032a.setOnClickListener(null);
        view7f0a032a = null;
        view7f0a0253.setOnClickListener(null);
        view7f0a0253 = null;
    }
}

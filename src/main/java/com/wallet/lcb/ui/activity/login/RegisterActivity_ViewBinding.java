/*
 * Fills RegisterActivity's annotated fields with views found by id under a root view. Each lookup
 * fails if the view is missing or of another type. getCodeTv and registerBtn also get debounced
 * click listeners that forward to onViewClicked, and their views are kept so unbind can detach
 * them. unbind clears all fields and listeners, and a second call throws IllegalStateException.
 */
package com.wallet.lcb.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.wallet.lcb.R;
import com.wallet.lcb.view.RequiredTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View getCodeTvView;

  private View registerBtnView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed with each id appear in the exception when a required view is
   * absent.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.appLogoIv = Utils.findRequiredViewAsType(source, R.id.appLogoIv, "field 'appLogoIv'", AppCompatImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'nicknameTv'", RequiredTextView.class);
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nicknameEt, "field 'nicknameEt'", AppCompatEditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", RequiredTextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", AppCompatEditText.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.passwordTv, "field 'passwordTv'", RequiredTextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", AppCompatEditText.class);
    target.verificationCodeTv = Utils.findRequiredViewAsType(source, R.id.verificationCodeTv, "field 'verificationCodeTv'", RequiredTextView.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verificationCodeEt, "field 'verificationCodeEt'", AppCompatEditText.class);
    // findRequiredView plus castView is used, rather than findRequiredViewAsType, so the raw View
    // is kept for the click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", AppCompatTextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitationCodeTv = Utils.findRequiredViewAsType(source, R.id.invitationCodeTv, "field 'invitationCodeTv'", RequiredTextView.class);
    target.invitationCodeEt = Utils.findRequiredViewAsType(source, R.id.invitationCodeEt, "field 'invitationCodeEt'", AppCompatEditText.class);
    target.agreementPolicyIv = Utils.findRequiredViewAsType(source, R.id.agreementPolicyIv, "field 'agreementPolicyIv'", AppCompatImageView.class);
    target.agreementPolicyTv = Utils.findRequiredViewAsType(source, R.id.agreementPolicyTv, "field 'agreementPolicyTv'", QMUISpanTouchFixTextView.class);
    target.agreementPolicyLayout = Utils.findRequiredViewAsType(source, R.id.agreementPolicyLayout, "field 'agreementPolicyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", QMUIRoundButton.class);
    registerBtnView = view;
    // Same forwarding as getCodeTv; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The guard makes a repeated unbind fail clearly instead of reaching the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard.
    this.target = null;

    target.topbar = null;
    target.appLogoIv = null;
    target.nicknameTv = null;
    target.nicknameEt = null;
    target.phoneTv = null;
    target.phoneEt = null;
    target.passwordTv = null;
    target.passwordEt = null;
    target.verificationCodeTv = null;
    target.verificationCodeEt = null;
    target.getCodeTv = null;
    target.invitationCodeTv = null;
    target.invitationCodeEt = null;
    target.agreementPolicyIv = null;
    target.agreementPolicyTv = null;
    target.agreementPolicyLayout = null;
    target.registerBtn = null;

    // Removing the listeners drops their references to the activity.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}

/*
 * Wires RecomposePasswordActivity's annotated fields to the views of its layout and routes clicks
 * on the code and submit controls to onViewClicked. The constructor finds each view by id under a
 * root view and assigns it straight into the activity's fields; unbind undoes this. The two
 * clickable views are also kept in fields of their own so their listeners can be removed. An
 * instance binds once and can be unbound once.
 */
package com.wallet.lcb.ui.activity.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wallet.lcb.R;
import com.wallet.lcb.view.RequiredTextView;

public class RecomposePasswordActivity_ViewBinding implements Unbinder {
  private RecomposePasswordActivity target;

  private View view7f0a0136;

  private View view7f0a01bb;

  public RecomposePasswordActivity_ViewBinding(RecomposePasswordActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RecomposePasswordActivity_ViewBinding(final RecomposePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", RequiredTextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", AppCompatEditText.class);
    target.verificationCodeTv = Utils.findRequiredViewAsType(source, R.id.verificationCodeTv, "field 'verificationCodeTv'", RequiredTextView.class);
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verificationCodeEt, "field 'verificationCodeEt'", AppCompatEditText.class);
    // A plain lookup followed by a cast, because this view is needed both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", AppCompatTextView.class);
    view7f0a0136 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.newPasswordTv = Utils.findRequiredViewAsType(source, R.id.newPasswordTv, "field 'newPasswordTv'", RequiredTextView.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'newPasswordEt'", AppCompatEditText.class);
    target.confirmPasswordTv = Utils.findRequiredViewAsType(source, R.id.confirmPasswordTv, "field 'confirmPasswordTv'", RequiredTextView.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEt, "field 'confirmPasswordEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.modifyPasswordBtn, "field 'modifyPasswordBtn' and method 'onViewClicked'");
    target.modifyPasswordBtn = Utils.castView(view, R.id.modifyPasswordBtn, "field 'modifyPasswordBtn'", QMUIRoundButton.class);
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecomposePasswordActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topbar = null;
    target.phoneTv = null;
    target.phoneEt = null;
    target.verificationCodeTv = null;
    target.verificationCodeEt = null;
    target.getCodeTv = null;
    target.newPasswordTv = null;
    target.newPasswordEt = null;
    target.confirmPasswordTv = null;
    target.confirmPasswordEt = null;
    target.modifyPasswordBtn = null;

    // Removing the listeners stops these views from holding the activity through their click
    // callbacks.
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
  }
}

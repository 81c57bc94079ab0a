/*
 * Fills the popup's three view fields by looking up required views by id in the inflated layout,
 * and nulls them again on unbind. Each lookup fails if the id is absent or the view has another
 * type.
 */
package com.wallet.lcb.view;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.wallet.lcb.R;

public class VerificationCodePopupWindow_ViewBinding implements Unbinder {
  private VerificationCodePopupWindow target;

  public VerificationCodePopupWindow_ViewBinding(VerificationCodePopupWindow target, View source) {
    this.target = target;

    target.swipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'swipeCaptchaView'", SwipeCaptcha.class);
    target.dragBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'dragBar'", SeekBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", QMUIConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VerificationCodePopupWindow target = this.target;
    // Unbinding works once; because target is nulled just below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeCaptchaView = null;
    target.dragBar = null;
    target.content = null;
  }
}

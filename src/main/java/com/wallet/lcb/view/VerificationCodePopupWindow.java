/*
 * Shows a full-screen, focusable popup holding a slide-to-verify captcha, in which a seek bar
 * drives the captcha view's swipe position and releasing the bar asks the captcha to check the
 * match. The background image loads asynchronously through Glide, and the captcha is built again
 * once it arrives. Callers register a match callback and can ask for a fresh puzzle.
 */
package com.wallet.lcb.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.wallet.lcb.R;

public class VerificationCodePopupWindow extends PopupWindow {
    private View view;
    private Context mContext;
    @BindView(R.id.swipeCaptchaView)
    public SwipeCaptcha swipeCaptchaView;
    @BindView(R.id.dragBar)
    public SeekBar dragBar;
    @BindView(R.id.content)
    QMUIConstraintLayout content;

    public VerificationCodePopupWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_verification_code, null);
        // Binding must happen before any use of content, swipeCaptchaView or dragBar below, since
        // those fields stay null until then.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A semi-transparent black backdrop fills the full-window popup and dims the screen behind
        // the dialog.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.take_photo_anim);
        content.setRadius(QMUIDisplayHelper.dp2px(mContext, 8));
        SimpleTarget drawableSimpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Runs later, when Glide has the image, so the captcha set up at construction time
                // is rebuilt on the new drawable.
                swipeCaptchaView.setImageDrawable(resource);
                swipeCaptchaView.createCaptcha();
            }
        };
        Glide.with(mContext).load(R.mipmap.verification_bg).into(drawableSimpleTarget);
        // Builds a captcha at once with whatever image the view already has, without waiting for
        // the asynchronous load.
        swipeCaptchaView.createCaptcha();
        dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic progress changes alike, passing
                // progress straight through as the swipe value.
                swipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // The range is refreshed at each touch start, so progress 0..max maps onto the
                // captcha's full swipe range; before the first touch the bar keeps its layout
                // maximum.
                dragBar.setMax(swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Matching is checked only when the finger lifts, not during the drag.
                swipeCaptchaView.matchCaptcha();
            }
        });
    }

    public void setOnCaptchaMatchCallback(SwipeCaptcha.OnCaptchaMatchCallback onCaptchaMatchCallback) {
        swipeCaptchaView.setOnCaptchaMatchCallback(onCaptchaMatchCallback);
    }

    /**
     * Builds a new puzzle; the seek bar's progress is not changed here.
     */
    public void resetVerification() {
        swipeCaptchaView.createCaptcha();
    }

}

/*
 * Runs the screen for resetting or changing an account password with a phone verification code.
 * The opening extras choose between forgot mode, where the phone field starts empty and is
 * editable, and a mode where the phone comes from the caller and is locked. Asking for a code
 * first shows a slider-puzzle popup. A successful match dismisses it, requests a code from the
 * server, and on success starts a 60-second countdown that blocks further requests through
 * isTimewaiting. Submitting checks that all four fields are filled and that both passwords agree,
 * then posts phone, code and new password, and closes the screen on success.
 */
package com.wallet.lcb.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wallet.lcb.R;
import com.wallet.lcb.base.BaseActivity;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.net.common.NetWorkManager;
import com.wallet.lcb.net.common.RxSubscriber;
import com.wallet.lcb.view.RequiredTextView;
import com.wallet.lcb.view.SwipeCaptcha;
import com.wallet.lcb.view.VerificationCodePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecomposePasswordActivity extends BaseActivity implements SwipeCaptcha.OnCaptchaMatchCallback {
    /**
     * Boolean extra. True opens forgot-password mode; false, which is also the default when the
     * extra is absent, uses the phone from KEY_PHONE.
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * String extra, read only when KEY_TYPE is false.
     */
    public static final String KEY_PHONE = "key_phone";
    /**
     * True while the resend countdown runs. Clicks on getCodeTv are ignored meanwhile, so no
     * second popup or request can start.
     */
    private boolean isTimewaiting = false;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.phoneTv)
    RequiredTextView phoneTv;
    @BindView(R.id.phoneEt)
    AppCompatEditText phoneEt;
    @BindView(R.id.verificationCodeTv)
    RequiredTextView verificationCodeTv;
    @BindView(R.id.verificationCodeEt)
    AppCompatEditText verificationCodeEt;
    @BindView(R.id.getCodeTv)
    AppCompatTextView getCodeTv;
    @BindView(R.id.newPasswordTv)
    RequiredTextView newPasswordTv;
    @BindView(R.id.newPasswordEt)
    AppCompatEditText newPasswordEt;
    @BindView(R.id.confirmPasswordTv)
    RequiredTextView confirmPasswordTv;
    @BindView(R.id.confirmPasswordEt)
    AppCompatEditText confirmPasswordEt;
    @BindView(R.id.modifyPasswordBtn)
    QMUIRoundButton modifyPasswordBtn;
    private boolean isForget = false;
    private String phone = "";
    /**
     * Holds the most recent countdown so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Created on the first code request and reused after that, so the captcha callback is
     * registered only once.
     */
    private VerificationCodePopupWindow mVerificationCodePopupWindow;

    @Override
    public void initParam() {
        //状态栏设置为亮色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        isForget = intent.getBooleanExtra(KEY_TYPE, false);
        // In forgot mode the phone starts blank for the user to type. Otherwise it comes from the
        // caller, and initView locks the field.
        if (!isForget) {
            phone = intent.getStringExtra(KEY_PHONE);
        } else {
            phone = "";
        }
    }

    @Override
    public void initView() {
        topbar.setTitle(R.string.str_modify_password)
                .setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.addLeftImageButton(R.drawable.icon_white_arrows_back, R.id.topbar_left_change_button)
                .setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View view) {
                        finish();
                    }
                });
        phoneEt.setText(phone);
        // The phone is editable only in forgot mode, so a number supplied by the caller cannot be
        // changed here.
        ViewUtils.setViewEnabled(phoneEt, isForget);

        // One watcher is shared by all four inputs. Any edit re-runs isVerify without toasts and
        // tints the button active only when every field is non-empty. Only the colour changes; the
        // button stays clickable, so the click handler validates again.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int color;
                if (isVerify(false)) {
                    color = R.color.app_color_sunset_glow;
                } else {
                    color = R.color.app_color_sunset_glow_disabled;
                }
                modifyPasswordBtn.setBackgroundColor(ContextCompat.getColor(RecomposePasswordActivity.this, color));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        phoneEt.addTextChangedListener(textWatcher);
        verificationCodeEt.addTextChangedListener(textWatcher);
        newPasswordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_recompose_password;
    }

    @Override
    public boolean isShowState() {
        return true;
    }

    @OnClick({R.id.getCodeTv, R.id.modifyPasswordBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:
                // An empty phone shows a toast. During the countdown the click does nothing at
                // all.
                if (ObjectUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.showShort(R.string.invalid_username);
                } else if (!isTimewaiting) {
                    //通过滑动验证码完成发送验证码的请求
                    showVerificationCodePopupWindow();
                }
                break;
            case R.id.modifyPasswordBtn:
                // Validates again, this time with toasts, naming the first empty field by its
                // hint.
                if (!isVerify(true)) {
                    return;
                }

                // Both passwords are compared after trimming, so "abc1 " and "abc1" count as
                // equal; only the trimmed new password is sent.
                if (!ObjectUtils.equals(newPasswordEt.getText().toString().trim(), confirmPasswordEt.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.str_input_confirm_password);
                    return;
                }

                forgetPass();

                break;
        }
    }

    public void showVerificationCodePopupWindow() {
        if (mVerificationCodePopupWindow == null) {
            mVerificationCodePopupWindow = new VerificationCodePopupWindow(this);
            mVerificationCodePopupWindow.setOnCaptchaMatchCallback(this);
        }
        // Keeps a tap made while the popup is already open from showing it a second time.
        if (!mVerificationCodePopupWindow.isShowing()) {
            mVerificationCodePopupWindow.resetVerification(); //需要重置滑动拼图验证码的位置才能保证正确性
            mVerificationCodePopupWindow.showAtLocation(getCodeTv, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定黄油依赖
    }

    private void send() {
        try {
            // Sends the phone as typed with the fixed type argument "3". Only a successful reply
            // starts the countdown, so after a failure the code button stays usable for another
            // try.
            NetWorkManager.getRequest().send(phoneEt.getText().toString(), "3")
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new RxSubscriber<BaseResponse>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            countDown();
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse, boolean isNetWorkError) throws Exception {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forgetPass() {
        try {
            // Posts the trimmed phone, code and new password. On failure the screen stays open so
            // the user can correct the fields and submit again.
            NetWorkManager.getRequest().forgetPass(phoneEt.getText().toString().trim(), verificationCodeEt.getText().toString().trim(), newPasswordEt.getText().toString().trim())
                    .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                    .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                    .subscribe(new RxSubscriber<BaseResponse>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            //如果有数据才执行业务逻辑
                            if (baseResponse != null) {
                                ToastUtils.showShort(R.string.str_modify_success);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse, boolean isNetWorkError) throws Exception {

                            ToastUtils.showShort(R.string.str_modify_fail);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void countDown() {
        // Runs 60 s in total with 1 s ticks. The label shows whole seconds left by integer
        // division; for example, 59,400 ms left shows "59s". Each call replaces the timer field
        // with the new timer.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is set on each tick rather than before start, so the lock holds only once
                // the first tick has run.
                isTimewaiting = true;
                getCodeTv.setText(millisUntilFinished / 1000 + "s");
                getCodeTv.setTextColor(ContextCompat.getColor(RecomposePasswordActivity.this, R.color.blueColor));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the code button is unlocked and offers a resend.
                isTimewaiting = false;
                getCodeTv.setText(getString(R.string.str_resend));
                getCodeTv.setTextColor(ContextCompat.getColor(RecomposePasswordActivity.this, R.color.app_color_red));
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on updating the views of the finished screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Checks phone, code, new password and confirmation in that order and stops at the first empty
     * one, so at most one toast shows. No trim is applied, so text of only spaces counts as
     * filled.
     */
    private boolean isVerify(boolean showToast) {

        if (ObjectUtils.isEmpty(phoneEt.getText())) {
            if (showToast) {
                ToastUtils.showShort(phoneEt.getHint());
            }
            return false;
        }

        if (ObjectUtils.isEmpty(verificationCodeEt.getText())) {
            if (showToast) {
                ToastUtils.showShort(verificationCodeEt.getHint());
            }
            return false;
        }

        if (ObjectUtils.isEmpty(newPasswordEt.getText())) {
            if (showToast) {
                ToastUtils.showShort(newPasswordEt.getHint());
            }
            return false;
        }

        if (ObjectUtils.isEmpty(confirmPasswordEt.getText())) {
            if (showToast) {
                ToastUtils.showShort(confirmPasswordEt.getHint());
            }
            return false;
        }

        return true;
    }

    @Override
    public void matchFailed(SwipeCaptcha swipeCaptcha) {
        // A wrong slide resets the puzzle and returns the drag bar to 0, so the user can retry in
        // the same popup.
        swipeCaptcha.resetCaptcha();
        mVerificationCodePopupWindow.dragBar.setProgress(0);
    }

    @Override
    public void matchSuccess(SwipeCaptcha swipeCaptcha) {
        // Closing the popup first means the next code request shows it again with a freshly reset
        // puzzle.
        mVerificationCodePopupWindow.dismiss();
        //然后去请求服务器获取验证码
        send();
    }
}

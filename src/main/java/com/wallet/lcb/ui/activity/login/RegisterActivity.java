/*
 * Registration screen: the user fills in nickname, phone, password, verification code and
 * invitation code, and ticks an agreement box. Every edit or toggle recolors the register button
 * through isVerify(false), and a click runs isVerify(true) to report the first missing input.
 * Asking for a code needs a valid phone and a passed swipe captcha in a popup; a captcha match
 * calls send(), and its success starts a 60-second countdown that blocks new requests through
 * isTimewaiting. Tapping the agreement or privacy text sets protocol and fetches a document shown
 * in WebActivity.
 */
package com.wallet.lcb.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.wallet.lcb.R;
import com.wallet.lcb.base.BaseActivity;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.bean.LoginBean;
import com.wallet.lcb.bean.ProtocolBean;
import com.wallet.lcb.net.common.NetWorkManager;
import com.wallet.lcb.net.common.RxSubscriber;
import com.wallet.lcb.ui.activity.WebActivity;
import com.wallet.lcb.view.RequiredTextView;
import com.wallet.lcb.view.SwipeCaptcha;
import com.wallet.lcb.view.VerificationCodePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Also acts as the captcha callback for the popup, so the matchFailed and matchSuccess methods
 * below drive the code request.
 */
public class RegisterActivity extends BaseActivity implements SwipeCaptcha.OnCaptchaMatchCallback {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.appLogoIv)
    AppCompatImageView appLogoIv;

    @BindView(R.id.nicknameTv)
    RequiredTextView nicknameTv;
    @BindView(R.id.nicknameEt)
    AppCompatEditText nicknameEt;

    @BindView(R.id.phoneTv)
    RequiredTextView phoneTv;
    @BindView(R.id.phoneEt)
    AppCompatEditText phoneEt;

    @BindView(R.id.passwordTv)
    RequiredTextView passwordTv;
    @BindView(R.id.passwordEt)
    AppCompatEditText passwordEt;

    @BindView(R.id.verificationCodeTv)
    RequiredTextView verificationCodeTv;
    @BindView(R.id.verificationCodeEt)
    AppCompatEditText verificationCodeEt;
    @BindView(R.id.getCodeTv)
    AppCompatTextView getCodeTv;

    @BindView(R.id.invitationCodeTv)
    RequiredTextView invitationCodeTv;
    @BindView(R.id.invitationCodeEt)
    AppCompatEditText invitationCodeEt;

    @BindView(R.id.agreementPolicyIv)
    AppCompatImageView  agreementPolicyIv ;
    @BindView(R.id.agreementPolicyTv)
    QMUISpanTouchFixTextView agreementPolicyTv;
    @BindView(R.id.agreementPolicyLayout)
    LinearLayout agreementPolicyLayout;

    @BindView(R.id.registerBtn)
    QMUIRoundButton registerBtn;

    /**
     * Created on the first code request and reused afterwards; it reports captcha results back to
     * this activity.
     */
    private VerificationCodePopupWindow mVerificationCodePopupWindow;
    /**
     * True from the first countdown tick until onFinish; while it is true, taps on getCodeTv are
     * ignored.
     */
    private boolean isTimewaiting = false;
    /**
     * The last countdown started, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * Checkbox state, flipped by agreementPolicyLayout; isVerify fails while it is false.
     */
    private boolean isAgreement = false;
    /**
     * Value passed to getProtocol; a span click writes it just before the request.
     */
    private  String protocol = "";

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initParam() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initView() {
        topbar.setTitle(R.string.str_register).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        // The debouncing listener ignores taps that follow too closely, so a quick double tap on
        // back does not call finish twice.
        topbar.addLeftImageButton(R.drawable.icon_white_arrows_back, R.id.topbar_left_change_button).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
        agreementPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip the state, swap the radio icon to match, then recolor the button, because
                // agreement is the last condition isVerify checks.
                isAgreement = !isAgreement;
                int res = isAgreement ? R.mipmap.icon_radio_01 : R.mipmap.icon_radio_02;
                agreementPolicyIv.setImageDrawable(ContextCompat.getDrawable(RegisterActivity.this, res));
                updateView();
            }
        });
        agreementPolicyTv.setMovementMethodDefault();
        // Lets touches that miss a link span reach the parent layout, so tapping plain text in the
        // line still toggles agreement.
        agreementPolicyTv.setNeedForceEventToParent(true);
        agreementPolicyTv.setText(generateSp(agreementPolicyTv, getResources().getString(R.string.str_agreement_policy)));
        // One watcher is shared by all five inputs; only onTextChanged acts, recoloring the button
        // after any change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        nicknameEt.addTextChangedListener(textWatcher);
        phoneEt.addTextChangedListener(textWatcher);
        passwordEt.addTextChangedListener(textWatcher);
        verificationCodeEt.addTextChangedListener(textWatcher);
        invitationCodeEt.addTextChangedListener(textWatcher);
    }


    @OnClick({R.id.getCodeTv, R.id.registerBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:
                // An empty phone and a malformed phone both show the same invalid_username toast.
                if (ObjectUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.showShort(R.string.invalid_username);
                    return;
                }
                if (!RegexUtils.isMobileSimple(phoneEt.getText())) {
                    ToastUtils.showShort(R.string.invalid_username);
                    return;
                }
                // A countdown is running, so the new code request is dropped without a message.
                if (isTimewaiting) {
                    return;
                }
                showVerificationCodePopupWindow();
                break;
            case R.id.registerBtn:
                // isVerify(true) shows a snackbar for the first failing check; the phone format is
                // checked only once every field is filled and the box is ticked.
                if (!isVerify(true)) {
                    return;
                }
                if (!RegexUtils.isMobileSimple(phoneEt.getText())) {
                    ToastUtils.showShort(R.string.invalid_username);
                    return;
                }
                register();
                break;
        }
    }

    public void showVerificationCodePopupWindow() {
        // Built once, and the callback is registered together with creation so it is not added
        // again.
        if (mVerificationCodePopupWindow == null) {
            mVerificationCodePopupWindow = new VerificationCodePopupWindow(this);
            mVerificationCodePopupWindow.setOnCaptchaMatchCallback(this);
        }
        // Resets and shows only while hidden, so a repeated tap does not wipe a captcha in
        // progress.
        if (!mVerificationCodePopupWindow.isShowing()) {
            mVerificationCodePopupWindow.resetVerification();
            mVerificationCodePopupWindow.showAtLocation(getCodeTv, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Only the color changes; the button stays clickable, which is why onViewClicked validates
     * again.
     */
    private void updateView() {
        int resId = isVerify(false) ? R.color.app_color_sunset_glow : R.color.app_color_sunset_glow_disabled;
        registerBtn.setBackgroundColor(ContextCompat.getColor(this, resId));
    }

    private void send() {
        try {
            String phone = phoneEt.getText().toString();
            // The request runs on the io scheduler and returns on the main thread, where countDown
            // can update views. onFailure does nothing, so no countdown starts and the user may
            // ask again.
            NetWorkManager.getRequest().send(phone, "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            countDown();
                        }

                        @Override
                        public void onFailure(BaseResponse response, boolean isNetWorkError) throws Exception {
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void register() {
        try {
            String invitationCode = invitationCodeEt.getText().toString();
            String nickname = nicknameEt.getText().toString();
            String mobile = phoneEt.getText().toString();
            String code = verificationCodeEt.getText().toString();
            String password = passwordEt.getText().toString();
            // This screen reads no confirmation field; an empty string fills that parameter.
            String rePassword = "";
            NetWorkManager.getRequest().register(invitationCode, nickname, mobile, code, password, rePassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<LoginBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse<LoginBean> response) {
                            // A success shows a toast and closes this screen; a failure shows a
                            // toast and leaves the inputs as they are.
                            ToastUtils.showShort(R.string.str_registered_success);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseResponse<LoginBean> response, boolean isNetWorkError) throws Exception {
                            ToastUtils.showShort(R.string.str_registered_fail);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the protocol field set by the tapped span. On success it opens WebActivity with the
     * returned HTML under key_url and the name under key_title; failures are ignored.
     */
    private void getProtocol() {
        try {
            NetWorkManager.getRequest().getProtocol(protocol)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<ProtocolBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse<ProtocolBean> response) {
                            if (response != null) {
                                ProtocolBean data = response.getData();
                                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                                intent.putExtra("key_url", data.getProtocolHtml());
                                intent.putExtra("key_title", data.getName());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(BaseResponse response, boolean isNetWorkError) throws Exception {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void countDown() {
        // 60000 ms in steps of 1000 ms. Each tick shows whole seconds left, rounded down by
        // integer division: 42500 / 1000 gives 42s.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick rather than before start(), so the block takes effect with the
                // first tick.
                isTimewaiting = true;
                getCodeTv.setText((millisUntilFinished / 1000) + "s");
                getCodeTv.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.blueColor));
            }

            @Override
            public void onFinish() {
                // Lifts the block and shows the resend label in red.
                isTimewaiting = false;
                getCodeTv.setText(getString(R.string.str_resend));
                getCodeTv.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.app_color_red));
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
     * Marks every occurrence of the user-agreement and privacy-policy strings in text as a blue
     * clickable span. Each search resumes at the end of the last match, so matches never overlap.
     * For example, in the text "read X and X", with X as the agreement string, spans cover 5 to 6
     * and 11 to 12 (end exclusive).
     */
    private SpannableString generateSp(TextView view, String text) {
        String userAgreement = getString(R.string.str_user_agreement);
        String privacyPolicy = getString(R.string.str_privacy_policy);
        SpannableString sp = new SpannableString(text);
        int start = 0;
        // The loop only ends through the break when indexOf returns -1, because start is always
        // set to a non-negative end index.
        while (start > -1) {
            int startIndex = text.indexOf(userAgreement, start);
            if(startIndex <= -1) {
                break;
            }
            int endIndex = startIndex + userAgreement.length();
            start = endIndex;
            // The same blue is used for normal and pressed text, with no background colors.
            sp.setSpan(new QMUITouchableSpan(ContextCompat.getColor(this, R.color.blueColor), ContextCompat.getColor(this, R.color.blueColor), 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    // Set before the call because getProtocol reads the field, not a parameter.
                    protocol  = "2";
                    getProtocol();
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        start = 0;
        while (start > -1) {
            int startIndex = text.indexOf(privacyPolicy, start);
            if(startIndex <= -1){
                break;
            }
            int endIndex = startIndex + privacyPolicy.length();
            start = endIndex;
            sp.setSpan(new QMUITouchableSpan(ContextCompat.getColor(this, R.color.blueColor), ContextCompat.getColor(this, R.color.blueColor), 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    // Privacy-policy spans send "0" through the same path.
                    protocol  = "0";
                    getProtocol();
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    @Override
    public void initData() {

    }

    /**
     * Checks, in order: nickname, phone, password, code, invitation code, then agreement, and
     * returns false at the first failure. With isEnable true it also shows an error snackbar with
     * that field's hint, or str_no_agreement for the checkbox. With isEnable false it stays
     * silent, as updateView needs.
     */
    private boolean isVerify(boolean isEnable) {
        if (ObjectUtils.isEmpty(nicknameEt.getText())) {
            if (isEnable) {
                SnackbarUtils.with(registerBtn).setMessage(nicknameEt.getHint()).showError();
            }
            return false;
        }
        if (ObjectUtils.isEmpty(phoneEt.getText())) {
            if (isEnable) {
                SnackbarUtils.with(phoneEt).setMessage(phoneEt.getHint()).showError();
            }
            return false;
        }
        if (ObjectUtils.isEmpty(passwordEt.getText())) {
            if (isEnable) {
                SnackbarUtils.with(passwordEt).setMessage(passwordEt.getHint()).showError();
            }
            return false;
        }
        if (ObjectUtils.isEmpty(verificationCodeEt.getText())) {
            if (isEnable) {
                SnackbarUtils.with(verificationCodeEt).setMessage(verificationCodeEt.getHint()).showError();
            }
            return false;
        }
        if (ObjectUtils.isEmpty(invitationCodeEt.getText())) {
            if (isEnable) {
                SnackbarUtils.with(invitationCodeEt).setMessage(invitationCodeEt.getHint()).showError();
            }
            return false;
        }
        if (!isAgreement) {
            if (isEnable) {
                SnackbarUtils.with(invitationCodeEt).setMessage(getString(R.string.str_no_agreement)).showError();
            }
            return false;
        }
        return true;
    }

    @Override
    public void matchFailed(SwipeCaptcha captcha) {
        // Restore the captcha and move the drag bar back to 0 so the user can try again.
        captcha.resetCaptcha();
        mVerificationCodePopupWindow.dragBar.setProgress(0);
    }

    @Override
    public void matchSuccess(SwipeCaptcha captcha) {
        // The captcha passed: close the popup, then request the code.
        mVerificationCodePopupWindow.dismiss();
        send();
    }

    @Override
    public boolean isShowState() {
        return false;
    }
}

/*
 * Runs the sign-in screen, where the second input field holds either a password (type "1") or an
 * SMS code (type "0"), and a verificationLoginTv tap switches between the two. Opening the screen
 * checks for a forced app update. In code mode, a request for a code first opens a swipe-captcha
 * popup; only its matchSuccess callback calls send(), which on success starts a 60-second
 * countdown. login() sends the fields, and on success stores the token and user data in
 * SharedPreferences and opens MainActivity. A server failure with code 5 opens an invitation-code
 * dialog whose confirm button calls register(). Five taps on the logo open a server picker, which
 * saves the chosen key.
 */
package com.wallet.lcb.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wallet.lcb.MainActivity;
import com.wallet.lcb.R;
import com.wallet.lcb.base.BaseActivity;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.bean.LoginBean;
import com.wallet.lcb.bean.VersionUpdateBean;
import com.wallet.lcb.net.common.BaseUrlUtils;
import com.wallet.lcb.net.common.NetWorkManager;
import com.wallet.lcb.net.common.RxSubscriber;
import com.wallet.lcb.net.common.ServerInfo;
import com.wallet.lcb.utils.AppDataUtils;
import com.wallet.lcb.view.DialogHelper;
import com.wallet.lcb.view.SwipeCaptcha;
import com.wallet.lcb.view.VerificationCodePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements SwipeCaptcha.OnCaptchaMatchCallback {

    @BindView(R.id.logoIv)
    AppCompatImageView logoIv;
    @BindView(R.id.areaCodeTv)
    AppCompatTextView areaCodeTv;
    @BindView(R.id.et_account)
    AppCompatEditText etAccount;
    @BindView(R.id.textInput_account)
    TextInputLayout textInputAccount;
    @BindView(R.id.et_verification)
    AppCompatEditText etVerification;
    @BindView(R.id.textInput_verification)
    TextInputLayout textInputVerification;
    @BindView(R.id.sendVerificationBtn)
    QMUIRoundButton sendVerificationBtn;
    @BindView(R.id.loginBtn)
    QMUIRoundButton loginBtn;
    @BindView(R.id.forgetPasswordTv)
    AppCompatTextView forgetPasswordTv;
    @BindView(R.id.verificationLoginTv)
    AppCompatTextView verificationLoginTv;
    @BindView(R.id.registerTv)
    AppCompatTextView registerTv;


    private Dialog mInvitationDialog;//邀请码弹窗
    /**
     * Like the other dialog and popup fields here, this is created on first use and then reused,
     * so listeners attached at creation stay in place for later showings.
     */
    private VerificationCodePopupWindow mVerificationCodePopupWindow;
    private QMUIBottomSheet serverBottomSheet;
    private Dialog mVersionDialog;
    private QMUITipDialog tipDialog;
    /**
     * Recomputed by loginDataChanged on every edit of either field, and copied straight into
     * loginBtn's enabled state.
     */
    private boolean isDataValid;
    /**
     * Holds the countdown most recently started by countDown(), so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    private String invitationCode = "";
    /**
     * "1" means the second field is a password and "0" means it is an SMS code; it decides how
     * login() splits the field's text and is sent to the server as-is.
     */
    private String type = "1";
    /**
     * True while the resend countdown is running; the send-code button ignores taps while it is
     * set.
     */
    private boolean isTimewaiting = false;
    /**
     * Counts taps on the logo; at the fifth tap the server picker opens and the count restarts at
     * 0.
     */
    private int click = 0;

    private String mTitle = "";

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isShowState() {
        return false;
    }

    @Override
    public void initParam() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initData() {
        checkVersion();
    }

    @Override
    public void initView() {
        initAction();
    }

    /**
     * Called from initView, once the bound views exist, because it attaches listeners directly to
     * etAccount and etVerification.
     */
    protected void initAction() {
        // A single watcher is shared by both fields, so editing either one re-validates the pair
        // together.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                loginDataChanged(etAccount.getText(), etVerification.getText());
            }
        };
        etAccount.addTextChangedListener(afterTextChangedListener);
        etVerification.addTextChangedListener(afterTextChangedListener);
        // Pressing the keyboard's Done action on the second field logs in exactly as the login
        // button does; returning false leaves the action unconsumed, so the system's default Done
        // handling still runs.
        etVerification.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Drops the plus sign from the displayed code, e.g. "+1" becomes "1".
                    String areaCode = areaCodeTv.getText().toString().replace("+", "");
                    login(etAccount.getText().toString(), etVerification.getText().toString(), areaCode);
                }
                return false;
            }
        });
    }


    /**
     * A single handler serves all seven clickable views, telling them apart by view id.
     */
    @OnClick({R.id.logoIv, R.id.areaCodeTv, R.id.sendVerificationBtn, R.id.loginBtn, R.id.forgetPasswordTv,
            R.id.verificationLoginTv, R.id.registerTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logoIv:
                // Taps 1 to 4 do nothing visible; the fifth opens the picker and resets the
                // counter, so the tenth tap opens it again.
                click++;
                if (click == 5) {
                    showSimpleBottomSheetList();
                    click = 0;
                }
                break;
            case R.id.areaCodeTv:
                break;
            case R.id.sendVerificationBtn:
                // An SMS code cannot be requested without an account; with an empty field only a
                // toast is shown and the captcha is never opened.
                if (ObjectUtils.isEmpty(etAccount.getText())) {
                    ToastUtils.showShort(R.string.invalid_username);
                    return;
                }
                // While the countdown runs the tap is ignored, so no second code request can start
                // before the 60 seconds end.
                if (!isTimewaiting) {
                    showVerificationCodePopupWindow();
                }
                break;
            case R.id.loginBtn:
                String areaCode = areaCodeTv.getText().toString().replace("+", "");
                login(etAccount.getText().toString(), etVerification.getText().toString(), areaCode);
                break;
            case R.id.forgetPasswordTv:
                //忘记密码
                Intent intent = new Intent(this, RecomposePasswordActivity.class);
                intent.putExtra(RecomposePasswordActivity.KEY_TYPE, true);
                startActivity(intent);
                break;
            case R.id.verificationLoginTv:
                // Toggles the mode. Code mode shows the send button and plain text; password mode
                // hides the button and masks the input. The new type value changes what the next
                // login() call sends.
                if (ObjectUtils.equals("1", type)) {
                    type = "0";
                    sendVerificationBtn.setVisibility(View.VISIBLE);
                    etVerification.setHint(R.string.str_verification_hint);
                    verificationLoginTv.setText(R.string.str_password_login);
                    etVerification.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    type = "1";
                    sendVerificationBtn.setVisibility(View.GONE);
                    etVerification.setHint(R.string.str_password_login_hint);
                    verificationLoginTv.setText(R.string.str_verificationcode_login);
                    etVerification.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.registerTv:
                //注册页
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * The popup is built once, with this activity registered as its captcha callback. Each new
     * showing resets the puzzle so an old drag position does not carry over. sendVerificationBtn
     * only supplies the window token; the popup is centred in the window.
     */
    public void showVerificationCodePopupWindow() {
        if (mVerificationCodePopupWindow == null) {
            mVerificationCodePopupWindow = new VerificationCodePopupWindow(this);
            mVerificationCodePopupWindow.setOnCaptchaMatchCallback(this);
        }
        if (!mVerificationCodePopupWindow.isShowing()) {
            mVerificationCodePopupWindow.resetVerification();
            mVerificationCodePopupWindow.showAtLocation(sendVerificationBtn, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Reached only through matchSuccess, after the captcha is solved. It requests a code for the
     * account text; the countdown starts only when the server reports success, and failures are
     * left to RxSubscriber with no extra handling here.
     */
    private void send() {
        try {
            NetWorkManager.getRequest()
                    .send(etAccount.getText().toString(), "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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

    /**
     * The server takes the password and the code as separate arguments, so exactly one is filled.
     * With type "1" and "abc123" typed, it sends verification "" and password "abc123"; with type
     * "0" and "4821" typed, it sends verification "4821" and password "". The subscription runs
     * the request on an IO thread and delivers the result on the main thread, where the views are
     * touched.
     */
    private void login(String username, String verification, String areaCode) {
        try {
            String password = "";
            if (ObjectUtils.equals("1", type)) {
                password = verification;
                verification = "";
            }
            NetWorkManager.getRequest()
                    .login(username, verification, password, type, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<LoginBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse<LoginBean> bean) {
                            // On success, the service id, the logged-in flag, the token and the
                            // whole LoginBean as JSON go into one preferences file. Then
                            // MainActivity starts and this screen finishes, so Back does not
                            // return to login.
                            if (bean != null) {
                                LoginBean loginBean = bean.getData();
                                String token = loginBean.getUser_token();
                                SnackbarUtils.with(loginBtn).setMessage(getString(R.string.str_login_success)).showSuccess();
                                SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_service_id", loginBean.getService_id());
                                SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_is_login", true);
                                SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_token", token);
                                SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_login_info", GsonUtils.toJson(loginBean));
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse, boolean isNetWorkError) throws Exception {
                            // Failure code 5 is the only one that leads to registration: it shows
                            // the invitation-code dialog, building it on the first such failure
                            // and reusing it after that.
                            if (baseResponse.getCode() == 5) {
                                if (mInvitationDialog == null) {
                                    mInvitationDialog = DialogHelper
                                            .showEditTextDialog1(LoginActivity.this,
                                                    getString(R.string.str_invitationcode_hint),
                                                    getString(R.string.str_no_invitationcode),//取消
                                                    getString(R.string.str_ok),
                                                    QMUIDisplayHelper.dp2px(LoginActivity.this, 8),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            mInvitationDialog.dismiss();
                                                        }
                                                    },
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The dialog closes before the input is checked, so
                                                            // an empty code only shows a toast and the user must
                                                            // log in again to see the dialog. Otherwise it
                                                            // registers with the code, the account and whatever
                                                            // is in the second field, then clears the input for
                                                            // the next showing.
                                                            mInvitationDialog.dismiss();
                                                            AppCompatEditText editText = mInvitationDialog.findViewById(R.id.et_text);
                                                            if (ObjectUtils.isEmpty(editText.getText())) {
                                                                ToastUtils.showShort(R.string.str_invitationcode_hint);
                                                                return;
                                                            }
                                                            String areaCode = areaCodeTv.getText().toString().replace("+", "");
                                                            register(editText.getText().toString(), etAccount.getText().toString(),
                                                                    etVerification.getText().toString(), areaCode);
                                                            editText.setText("");
                                                        }
                                                    });
                                }
                                if (!mInvitationDialog.isShowing()) {
                                    mInvitationDialog.show();
                                }
                            }
                            // Runs for every failure, code 5 included: the server's message is
                            // shown and the stored logged-in flag is set to false.
                            SnackbarUtils.with(loginBtn).setMessage(baseResponse.getMessage()).showError();
                            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_is_login", false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with the invitation code, the phone and the code typed in the second field; the
     * other server arguments are sent empty. On success it saves the same flag, token and JSON as
     * login() but not the service id, then only finishes this screen and does not open
     * MainActivity itself.
     */
    private void register(String invitationCode, String phone, String verification, String areaCode) {
        try {
            NetWorkManager.getRequest()
                    .register(invitationCode, "", phone, verification, "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<LoginBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse<LoginBean> bean) {
                            LoginBean loginBean = bean.getData();
                            String token = loginBean.getUser_token();
                            SnackbarUtils.with(loginBtn).setMessage(getString(R.string.str_login_success)).showSuccess();
                            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_is_login", true);
                            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_token", token);
                            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_login_info", GsonUtils.toJson(loginBean));
                            finish();
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse, boolean isNetWorkError) throws Exception {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onSendSuccess(JsonObject result) {
        dismissLoadingDialog();
        countDown();
    }

    private void onError(Throwable e) {
        LogUtils.dTag("LOG_TAG_LoveCloudBusiness", "onError = " + e.toString());
        dismissLoadingDialog();
    }

    /**
     * Ticks every 1000 ms for 60000 ms, and each tick shows the whole seconds left, e.g. 59400 ms
     * gives "59s". isTimewaiting is set by the ticks rather than when the timer starts, and
     * onFinish clears it and shows the resend text, which unblocks the send button.
     */
    private void countDown() {
        timer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isTimewaiting = true;
                sendVerificationBtn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isTimewaiting = false;
                sendVerificationBtn.setText(getString(R.string.str_resend));
            }
        };
        timer.start();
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
     * The account is checked first, so with both fields empty only the account error is set. The
     * login button is enabled only when both fields hold text.
     */
    private void loginDataChanged(Editable accountName, Editable verification) {
        if (!isUserNameValid(accountName)) {
            isDataValid = false;
            textInputAccount.setError(getString(R.string.invalid_username));
        } else if (!isPasswordValid(verification)) {
            isDataValid = false;
            textInputVerification.setError(getString(R.string.invalid_password));
        } else {
            isDataValid = true;
        }
        loginBtn.setEnabled(isDataValid);
    }

    /**
     * Any non-empty text counts as valid; the format is not checked.
     */
    private boolean isUserNameValid(Editable accountName) {
        if (ObjectUtils.isEmpty(accountName)) {
            return false;
        }
        return true;
    }

    // A placeholder password validation check
    private boolean isPasswordValid(Editable password) {
        if (ObjectUtils.isEmpty(password)) {
            return false;
        }
        return true;
    }


    /**
     * The sheet is built once, listing BaseUrlUtils' servers in the map's insertion order. Its
     * title captures the current server name at build time. Choosing an item stores that entry's
     * map key under "key_server"; this screen only records the choice.
     */
    private void showSimpleBottomSheetList() {
        if (serverBottomSheet == null) {
            LinkedHashMap<String, ServerInfo> map = BaseUrlUtils.getInstance().serverInfoMap;
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(LoginActivity.this);
            builder.setGravityCenter(true)
                    .setSkinManager(QMUISkinManager.defaultInstance(LoginActivity.this))
                    .setTitle("当前：" + BaseUrlUtils.getInstance().getServer().getServerName())
                    .setAddCancelBtn(true)
                    .setAllowDrag(false)
                    .setNeedRightMark(false)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_server", tag);
                        }
                    });

            Iterator<Map.Entry<String, ServerInfo>> entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, ServerInfo> entry = entries.next();
                String key = entry.getKey();
                ServerInfo info = entry.getValue();
                LogUtils.dTag("LOG_TAG_LoveCloudBusiness", key + " ：" + info.getServerName());
                if (info != null) {
                    // The visible label is the server name, and the map key becomes the item tag,
                    // which comes back as the tag argument of onClick.
                    builder.addItem(info.getServerName(), key);
                }
            }
            serverBottomSheet = builder.build();
        }
        if (!serverBottomSheet.isShowing()) {
            serverBottomSheet.show();
        }
    }

    /**
     * 检测版本号
     */
    private void checkVersion() {
        // Runs on every creation of the screen through initData. Failures are ignored, so login
        // stays usable when the check cannot be completed.
        try {
            NetWorkManager.getRequest()
                    .checkVersion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<VersionUpdateBean>>(LoginActivity.this, true) {
                        @Override
                        public void onSuccess(BaseResponse<VersionUpdateBean> bean) {
                            if (bean != null) {
                                VersionUpdateBean updateBean = bean.getData();
                                // The update dialog appears only when the server marks the update
                                // as locked and its version number is higher than the installed
                                // version code. For example, server 12 against installed 11 shows
                                // it, while 11 against 11 does nothing.
                                if (updateBean != null && updateBean.isLocked()
                                        && ObjectUtils.isNotEmpty(updateBean.getAppVersionNum())
                                        && updateBean.getAppVersionNum() > AppUtils.getAppVersionCode()) {
                                    String url = updateBean.getAppUrl();
                                    if (mVersionDialog == null) {
                                        // The dialog is created only once per activity. Its button
                                        // closes it and downloads the APK from the server's URL,
                                        // using the app's name.
                                        mVersionDialog = DialogHelper.showUpdateDialog(LoginActivity.this, updateBean, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (mVersionDialog != null) {
                                                    mVersionDialog.dismiss();
                                                }
                                                AppDataUtils.downloadApk(LoginActivity.this, url, AppUtils.getAppName());
                                            }
                                        });
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse, boolean isNetWorkError) throws Exception {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a wrong drag the puzzle and the slider both go back to the start, so the user retries in
     * the same popup.
     */
    @Override
    public void matchFailed(SwipeCaptcha captcha) {
        captcha.resetCaptcha();
        mVerificationCodePopupWindow.dragBar.setProgress(0);
    }

    /**
     * The popup closes before the request, and the code is requested only after a successful
     * match.
     */
    @Override
    public void matchSuccess(SwipeCaptcha captcha) {
        mVerificationCodePopupWindow.dismiss();
        send();
    }
}

/*
 * Base RxJava observer for API calls that return a BaseResponse. It can show a loading dialog when
 * constructed and dismisses it on the first onNext or onError. onNext sends successful responses
 * to onSuccess; for failed ones it calls the subclass's onFailure and then onFail. onFail logs out
 * on code 2, shows the real-name dialog on code 3, stays silent on code 4 and otherwise toasts the
 * server message. onError maps exception types to an ExceptionReason and shows a localized toast
 * through onException. Subclasses must implement onSuccess and onFailure.
 */
package com.wallet.lcb.net.common;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.wallet.lcb.MainActivity;
import com.wallet.lcb.R;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.ui.activity.login.LoginActivity;
import com.wallet.lcb.utils.DataManager;
import com.wallet.lcb.view.RealnameDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxSubscriber<T extends BaseResponse> implements Observer<T> {
    /**
     * Used as the context for the loading dialog and for starting the login screen, so it must be
     * non-null on those paths.
     */
    private Activity activity;
    private Dialog mDialog;
    /**
     * Created lazily by showLoading and reused for the life of this subscriber.
     */
    public QMUITipDialog mLoadingDialog;

    public RxSubscriber(Activity activity) {
        this.activity = activity;
    }


    /**
     * With showPageLoad true, the dialog is shown during construction, before subscription;
     * Android requires this to happen on the main thread.
     */
    public RxSubscriber(Activity activity, boolean showPageLoad) {
        this.activity = activity;
        if (showPageLoad) {
            showLoading();
        }

    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed first, so it closes whichever error branch is taken.
        dismissLoading();
        // Branch order matters: UnknownHostException matches here first, so it is reported as
        // BAD_NETWORK. HttpException covers non-2xx HTTP responses.
        if (e instanceof HttpException ||
                e instanceof UnknownHostException) {
            onException(ExceptionReason.BAD_NETWORK, true);
        } else if (e instanceof ConnectException ||
                e instanceof UnknownHostException ||
                e instanceof NetworkErrorException) {
            onException(ExceptionReason.CONNECT_ERROR, true);
        } else if (e instanceof InterruptedIOException || e instanceof TimeoutException) {
            onException(ExceptionReason.CONNECT_TIMEOUT, true);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            // parse errors are not reported
        } else {
            // The flag passes false only here. onException does not read it, but overriding
            // subclasses can.
            onException(ExceptionReason.UNKNOWN_ERROR, false);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T baseResponse) {
        // The catch stops exceptions from onSuccess, onFailure or onFail (and a null response)
        // from reaching RxJava; they are only printed.
        try {
            dismissLoading();
            if (baseResponse.isSuccess()) {
                onSuccess(baseResponse);
            } else {
                // The subclass sees the failure before the default handling below, such as logout
                // or a toast.
                onFailure(baseResponse, false);
                onFail(baseResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract void onSuccess(T response);

    /**
     * 请求失败访问
     *
     * @param baseResponse
     * @param isNetWorkError
     */
    public abstract void onFailure(T baseResponse, boolean isNetWorkError) throws Exception;

    /**
     * 请求失败访问
     *
     * @param baseResponse
     */
    public void onFail(T baseResponse) {
        // Code 2 ends the session: it wipes stored login data and the in-memory DataManager,
        // closes MainActivity if it is open, then opens LoginActivity from the current activity.
        // The current activity itself is not finished here.
        if (baseResponse.getCode() == 2) {
            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_is_login", false);
            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_token", "");
            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_info", "");
            // clear() removes every key in this preferences file, not only the three written just
            // above.
            SPUtils.getInstance("sp_LoveCloudBusiness_info").clear();
            DataManager.getInstance().clear();
            if (ActivityUtils.isActivityExistsInStack(MainActivity.class))
                ActivityUtils.finishActivity(MainActivity.class);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else if (baseResponse.getCode() == 3) {
            //实名认证
            RealnameDialog.getInstance().showRealnameDialog(activity);
        } else if (baseResponse.getCode() == 4) {
            // no message for code 4
        } else {
            // Any code not handled above (for example 5) shows the server's message as a short
            // toast.
            ToastUtils.showShort(baseResponse.getMessage());
        }

    }

    private void showLoading() {
        // The dialog is built only once per subscriber, and the isShowing check keeps a second
        // call from showing it twice.
        if (mLoadingDialog == null)
            mLoadingDialog = new QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(StringUtils.getString(R.string.str_loading))
                    .create();
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * onError never produces PARSE_ERROR because parse exceptions are dropped there, but
     * onException still has a message for it.
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

    /**
     * Public so that subclasses can override how errors are reported.
     */
    public void onException(ExceptionReason reason, boolean isNetWorkError) {
        try {
            String msg = "";

            switch (reason) {
                case CONNECT_ERROR:
                    msg = StringUtils.getString(R.string.str_connect_error);
                    break;
                case CONNECT_TIMEOUT:
                    msg = StringUtils.getString(R.string.str_connect_timeout);
                    break;
                case BAD_NETWORK:
                    msg = StringUtils.getString(R.string.str_bad_network);
                    break;
                case PARSE_ERROR:
                    msg = StringUtils.getString(R.string.str_parse_error);
                    break;
                case UNKNOWN_ERROR:
                // default also catches any enum value added later without its own case.
                default:
                    msg = StringUtils.getString(R.string.str_unknown_error);
                    break;
            }
            ToastUtils.showShort(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Opens the mall page in WebActivity as soon as the activity is created, then asks the server for
 * a version record and offers an APK download when a locked release has a higher version code.
 * Requests run on the io scheduler and report to RxSubscriber callbacks on the main thread.
 * getUserInfo caches the user in DataManager and shared preferences, then calls getStoreURL on
 * both success and failure; getStoreURL reads that cache to choose a phone number and opens the
 * returned store address in another WebActivity.
 */
package com.wallet.lcb;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.arch.annotation.LatestVisitRecord;
import com.wallet.lcb.base.BaseFragmentActivity;
import com.wallet.lcb.bean.BaseResponse;
import com.wallet.lcb.bean.UserInfoBean;
import com.wallet.lcb.bean.VersionUpdateBean;
import com.wallet.lcb.net.common.NetWorkManager;
import com.wallet.lcb.net.common.RxSubscriber;
import com.wallet.lcb.ui.activity.WebActivity;
import com.wallet.lcb.utils.AppDataUtils;
import com.wallet.lcb.utils.DataManager;
import com.wallet.lcb.view.DialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@LatestVisitRecord
public class MainActivity extends BaseFragmentActivity {
    /**
     * Assigned only while null and never cleared here, so at most one update dialog is created per
     * activity instance.
     */
    private Dialog mVersionDialog;
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The url field is set by its initializer when the instance is constructed, so it is ready
        // here even though it is declared further down.
        toWebActivity(url,getString(R.string.str_mall));
        checkVersion();
    }

    //获取用户信息
    private void getUserInfo() {
        // The catch covers only exceptions thrown while building and subscribing the chain;
        // results and errors arrive later in the callbacks.
        try {
            NetWorkManager.getRequest().userInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<UserInfoBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse<UserInfoBean> t) {
                            // A non-null response can still hold null data; that null goes into
                            // DataManager and is handed to GsonUtils for the key_user_info entry.
                            if (t != null) {
                                UserInfoBean userInfoBean = t.getData();
                                DataManager.getInstance().setUserInfoBean(userInfoBean);
                                SPUtils spUtils = SPUtils.getInstance("sp_LoveCloudBusiness_info");
                                spUtils.put("key_user_info", GsonUtils.toJson(userInfoBean));
                            } else {
                                SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_info", "");
                                DataManager.getInstance().setUserInfoBean(null);
                            }
                            // Called after the cache update, so the phone lookup in getStoreURL
                            // sees the user just fetched.
                            getStoreURL();
                        }

                        @Override
                        public void onFailure(BaseResponse t, boolean isNetWorkError) throws Exception {
                            // getStoreURL reads DataManager synchronously at its start, so, called
                            // before the clearing below, it still uses the previously cached
                            // user's phone.
                            getStoreURL();
                            SPUtils.getInstance("sp_LoveCloudBusiness_info").put("key_user_info", "");
                            DataManager.getInstance().setUserInfoBean(null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        try {
            NetWorkManager.getRequest().checkVersion().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse<VersionUpdateBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse<VersionUpdateBean> t) {
                            // A null response, null data, an unlocked record, or a version number
                            // not above the installed code each leave the screen unchanged.
                            if (t == null)
                                return;
                            VersionUpdateBean versionUpdateBean = t.getData();
                            if (versionUpdateBean != null) {
                                if (versionUpdateBean.isLocked()) {
                                    if (ObjectUtils.isNotEmpty(versionUpdateBean.getAppVersionNum())
                                            && versionUpdateBean.getAppVersionNum() > AppUtils.getAppVersionCode()) {
                                        // This local shadows the url field and is captured by the
                                        // click listener below.
                                        String url = versionUpdateBean.getAppUrl();
                                        if (mVersionDialog == null) {
                                            mVersionDialog = DialogHelper.showUpdateDialog(MainActivity.this, versionUpdateBean, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The dialog is dismissed but stays referenced, then
                                                    // the APK is downloaded from the captured url under
                                                    // the app's name.
                                                    if (mVersionDialog != null) {
                                                        mVersionDialog.dismiss();
                                                    }
                                                    AppDataUtils.downloadApk(MainActivity.this, url, AppUtils.getAppName());
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }

                        // A failed version check is dropped here, so the app carries on without an
                        // update prompt.
                        @Override
                        public void onFailure(BaseResponse t, boolean isNetWorkError) throws Exception {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getStoreURL() {

        try {
            // The cached user's phone is used first and the login record's when that is null or
            // empty; a null login record, or a user record without a user, throws a
            // NullPointerException that the catch swallows, so no request is sent.
            String phone = "";
            UserInfoBean bean = DataManager.getInstance().getUserInfoBean();
            if (bean != null) {
                phone = bean.getUser().getPhone();
            }
            if (ObjectUtils.isEmpty(phone)) {
                phone = DataManager.getInstance().getLoginBean().getPhone();
            }
            // The country code is fixed at +86 for every request.
            NetWorkManager.getRequest().getStoreURL(phone, "+86")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseResponse>(this, true) {
                        @Override
                        public void onSuccess(BaseResponse t) {
                            // A reply without data opens no page.
                            if (t != null && t.getData() != null) {
                                // String.valueOf turns whatever object the data holds into the URL
                                // text; each success starts another WebActivity besides the one
                                // opened in onCreate.
                                toWebActivity(String.valueOf(t.getData()),getString(R.string.str_mall));

                            }
                        }

                        @Override
                        public void onFailure(BaseResponse t, boolean isNetWorkError) throws Exception {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String url ="https://mall.example//wsy_pub//web//index.php?m=app_index&a=index&customer_id=czo0OiIyOTEzIjs&user_agent=third_program_h5";
    /**
     * WebActivity must read the extras under the same key_url and key_title names; every call
     * starts a new activity.
     */
    public void toWebActivity(String url, String title) {
        Intent intent = new Intent(MainActivity.this, WebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_title", title);
        startActivity(intent);
    }

}

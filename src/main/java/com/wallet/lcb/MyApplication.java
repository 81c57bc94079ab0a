/*
 * Sets up app-wide libraries when the process starts: multidex, a forced day theme and, through
 * setApplication, the utility library, the network layer, the web-view SDK settings and the QMUI
 * swipe-back manager.
 */
package com.wallet.lcb;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.QbSdk;
import com.wallet.lcb.net.common.NetWorkManager;
import com.wallet.lcb.utils.Constants;

import java.io.File;
import java.util.HashMap;

public class MyApplication extends MultiDexApplication {
    private static final String APP_ID = "YOUR_APP_ID";

    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setApplication(this);
    }

    private IWXAPI api;

    /**
     * Stores the application in a static field and then runs each library's init in this order;
     * synchronized, so two callers cannot interleave the setup.
     */
    public synchronized static void setApplication(MyApplication application) {
        sInstance = application;
        Utils.init(sInstance);
        NetWorkManager.getInstance().init();
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QMUISwipeBackActivityManager.init(sInstance);
    }





    /**
     * Returns the crash directory, creating it when missing, or null when external storage is not
     * mounted.
     */
    private static File getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = new File(Constants.CrashFilePath);
            if (!sdDir.exists()) sdDir.mkdirs();
        }
        return sdDir;
    }
    @Override
    protected  void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate, lets classes in secondary dex files load;
        // onCreate repeats the call.
        MultiDex.install(this);
    }

    @Override
    public void startActivity(Intent intent) {

        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK; the
        // flag is added to the caller's own intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }
}

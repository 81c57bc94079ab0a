/*
 * Starts the download of an update package through the system download service.
 */
package com.wallet.lcb.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AppDataUtils {

    /**
     * Hands the update's APK to the platform's DownloadManager, which shows its progress and
     * keeps it in the app's download folder under appName.
     */
    public static void downloadApk(Activity activity, String url, String appName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(appName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once while the system service runs the download. The id it returns is
        // not kept, so this code cannot follow the download's progress.
        downloadManager.enqueue(request);
    }
}

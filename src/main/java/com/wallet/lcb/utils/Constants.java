/*
 * Holds a file-system path shared across the app.
 */
package com.wallet.lcb.utils;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * Folder for crash reports on external storage.
     */
    public static final String CrashFilePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "lcb" + File.separator + "crash" + File.separator;
}

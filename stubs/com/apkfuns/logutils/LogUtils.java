/*
 * Replacement for LogUtils (com.apkfuns.logutils), which no registry here serves: writes to Android's log.
 */
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}

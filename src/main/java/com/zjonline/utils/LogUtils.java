/*
 * Writes the text to logcat at debug level, tagged LogUtils.
 */
package com.zjonline.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String text) {
        Log.d(TAG, text);
    }
}

/*
 * Writes the text to logcat at debug level under the recyclerview tag.
 */
package com.telnetro.recyclerview.log;

import android.util.Log;

public class Logger {
    public static void log(String text) {
        Log.d("recyclerview", text);
    }
}

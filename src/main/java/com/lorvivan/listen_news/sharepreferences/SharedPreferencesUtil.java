/*
 * Stores listen-news playback settings in the listen_news preferences file. Each call fetches the
 * file through XSBCoreApplication, so it must run after the Application's onCreate.
 */
package com.lorvivan.listen_news.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

/**
 * Listen-news settings kept in SharedPreferences.
 */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return XSBCoreApplication.getInstance().getSharedPreferences("listen_news", Context.MODE_PRIVATE);
    }

    /**
     * Returns 1f, normal speed, when nothing is stored.
     */
    public float getSpeed() {
        return sp().getFloat("speed", 1f);
    }

    public void setSpeed(float speed) {
        // apply writes asynchronously, but readers in this process see the new value at once.
        sp().edit().putFloat("speed", speed).apply();
    }

    /** Keeps the custom timer length in seconds. */
    public void setTimingSeconds(int seconds) {
        sp().edit().putInt("timing_seconds", seconds).apply();
    }

    /** Keeps the sleep timer type, one of ListenNewsConfig's. */
    public void setTimingType(int value) {
        sp().edit().putInt("timing_mark", value).apply();
    }
}

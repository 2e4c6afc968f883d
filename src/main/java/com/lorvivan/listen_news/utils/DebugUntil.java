package com.lorvivan.listen_news.utils;

import android.widget.Toast;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

public class DebugUntil {
    private static final DebugUntil INSTANCE = new DebugUntil();

    public static DebugUntil b() {
        return INSTANCE;
    }

    /** Tells the user the text. */
    public void d(String text) {
        Toast.makeText(XSBCoreApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}

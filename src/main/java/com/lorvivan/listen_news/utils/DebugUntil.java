/*
 * Shows a short toast through the running Application, so it works without an Activity; one shared
 * instance serves all callers.
 */
package com.lorvivan.listen_news.utils;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

public class DebugUntil {
    private static final DebugUntil INSTANCE = new DebugUntil();

    public static DebugUntil getInstance() {
        return INSTANCE;
    }

    /** Tells the user the text. */
    public void show(String text) {
        com.zjonline.utils.ToastUtils.show(XSBCoreApplication.getInstance(), text);
    }
}

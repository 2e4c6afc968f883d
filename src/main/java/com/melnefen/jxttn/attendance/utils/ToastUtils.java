/*
 * Shows the text as a short toast using the Application context, through one shared instance.
 */
package com.melnefen.jxttn.attendance.utils;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        com.zjonline.utils.ToastUtils.show(XSBCoreApplication.getInstance(), text);
    }
}

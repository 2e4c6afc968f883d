package com.melnefen.jxttn.attendance.utils;

import android.widget.Toast;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils b() {
        return INSTANCE;
    }

    public void d(String text) {
        Toast.makeText(XSBCoreApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}

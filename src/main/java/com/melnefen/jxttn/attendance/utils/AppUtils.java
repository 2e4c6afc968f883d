package com.melnefen.jxttn.attendance.utils;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

public class AppUtils {
    public static int getScreenWidth() {
        return XSBCoreApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}

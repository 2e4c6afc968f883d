package com.zjonline.utils;

import com.zjonline.xsb_core_net.application.XSBCoreApplication;

public class DensityUtil {
    /** Screen width in pixels. */
    public static int d() {
        return XSBCoreApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Gives the screen width in pixels, as reported by ScreenUtils.
 */
package com.melnefen.jxttn.attendance.utils;

import com.blankj.utilcode.util.ScreenUtils;

public class AppUtils {
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}

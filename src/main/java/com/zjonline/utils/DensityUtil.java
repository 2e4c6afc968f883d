/*
 * Gives the screen width, as reported by ScreenUtils.
 */
package com.zjonline.utils;

import com.blankj.utilcode.util.ScreenUtils;

public class DensityUtil {
    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}

/*
 * getInstance returns null until onCreate has run, so code that reaches preferences or files
 * through it must run later.
 */
package com.zjonline.xsb_core_net.application;

import android.app.Application;

/**
 * The app's Application; getInstance() gives the running one.
 */
public class XSBCoreApplication extends Application {
    private static XSBCoreApplication instance;

    public static XSBCoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

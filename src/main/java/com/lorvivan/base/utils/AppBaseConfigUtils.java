/*
 * Holds the loaded listen-news channel list in one process-wide instance; getListenNewsConfig
 * returns null until setListenNewsConfig is called, and it returns the same list object that was
 * set.
 */
package com.lorvivan.base.utils;

import com.lorvivan.base.bean.ListenNewsConfigBean;

import java.util.List;

/**
 * The app config as loaded.
 */
public class AppBaseConfigUtils {
    private static final AppBaseConfigUtils INSTANCE = new AppBaseConfigUtils();
    private List<ListenNewsConfigBean> listenNewsConfig;

    public static AppBaseConfigUtils getInstance() {
        return INSTANCE;
    }

    public List<ListenNewsConfigBean> getListenNewsConfig() {
        return listenNewsConfig;
    }

    public void setListenNewsConfig(List<ListenNewsConfigBean> listenNewsConfig) {
        this.listenNewsConfig = listenNewsConfig;
    }
}

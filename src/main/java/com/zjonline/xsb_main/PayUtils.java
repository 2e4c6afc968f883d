/*
 * Keeps one listener: setting a new one replaces the old, and notifyResult drops results while
 * none is set or after it is set to null.
 */
package com.zjonline.xsb_main;

/**
 * Hands pay results to the listener that the code starting the payment registered.
 */
public class PayUtils {
    private static PayResultListener listener;

    public static void setPayResultListener(PayResultListener payResultListener) {
        listener = payResultListener;
    }

    public static void notifyResult(String tag, Object data) {
        if (listener != null) {
            listener.onResult(tag, data);
        }
    }

    public interface PayResultListener {
        void onResult(String tag, Object data);
    }
}

/*
 * A plain static field; any code may read or overwrite it.
 */
package com.zjonline.xsb_main;

/**
 * Holds the WeChat app id of the payment being made; empty until a payment sets it.
 */
public class OpenPayEmptyActivity {
    public static String wxAppId = "";
}

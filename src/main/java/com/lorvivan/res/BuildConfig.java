package com.lorvivan.res;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorvivan.res";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_TRACE = Boolean.parseBoolean("false");
  public static final String VERSION_CODE = "31094";
  public static final String APP_KEY = "rmdnhls31094";
  public static final String CHANNEL_ID = "jx1004-001";
  public static final String VERSION_NAME = "615";
}

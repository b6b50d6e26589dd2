package com.zalmezo.utility;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalmezo.utility";
  public static final String BUILD_TYPE = "debug";
  public static final String LOG_TAG = "VHD";
  public static final String LOG_DEFAULT_LEVEL = "v";
}

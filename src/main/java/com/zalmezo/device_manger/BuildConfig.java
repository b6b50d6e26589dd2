package com.zalmezo.device_manger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zalmezo.device_manger";
  // Field from build type: debug
  public static final String BUILD_TYPE = "debug";
}

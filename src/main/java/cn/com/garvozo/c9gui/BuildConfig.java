package cn.com.garvozo.c9gui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.com.garvozo.c9gui";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 243;
  public static final String VERSION_NAME = "2.4.3";
  // Field from default config.
  public static final String PATH_PRESET_PIC = "/sdcard/preset-position";
}

package com.zalmezo.conf;

/**
 * This 'class' is automatically updated based on the library's build type.
 * DEBUG is set to true for debug type and false for release type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.zalmezo.conf";
    public static final String BUILD_TYPE = "debug";

    public static final boolean DEPEND_ON_GUI_SERVICE = false;
    public static final boolean Rtm = false;
    public static final boolean vTouch = true;
}

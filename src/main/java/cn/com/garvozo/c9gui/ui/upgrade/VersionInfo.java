/*
 * Shared mutable static strings for updates: both version numbers and the download location start
 * empty, beside a preset base location and file names.
 */
package cn.com.garvozo.c9gui.ui.upgrade;

public class VersionInfo {
    public static String versionNumber = "";
    public static String versionNumber_cur = "";
    public static String downloadDefaultUrl = "http://update.example:32768/version/cp100/vtouch2.0/";
    public static String downloadUrl = "";
    public static String downloadXmlUrl = "update.xml";
    public static String downloadApkUrl = "vtouch.apk";
}

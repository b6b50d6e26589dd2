/*
 * Shared mutable upgrade settings: download location and file names, plus two version strings, all
 * held in static fields.
 */
package cn.com.garvozo.gui.utils.upgrade;

/**
 * 版本信息发布实体
 */
public class VersionInfo {

    public  static String downloadUrl="";
    public  static String downloadApkUrl = "vtouch.apk";
    public  static String downloadXmlUrl = "update.xml";
    public  static String downloadDefaultUrl = "http://up.vendor.example/version/vtouch/";
    public  static String versionNumber = "";
    public  static String versionNumber_cur = "";
}

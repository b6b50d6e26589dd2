/*
 * Collects the app's shared constants: integer key codes, dotted action names, preference and tag
 * key strings, language codes and file paths, all used statically. Most fields are final
 * compile-time constants. The two configuration addresses are read from system properties once,
 * when the class initializes. Several String fields and the language list are non-final, so any
 * caller can reassign or fill them at run time. SpinnerUtils reads the H.323 flag key and the NULL
 * sentinel defined here.
 */
package cn.com.garvozo.c9gui.common;

import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * As a final compile-time constant, isTest is inlined into each class that reads it, so
     * changing it only takes effect after those classes are recompiled.
     */
    public static final boolean isTest = false;

    /**
     * These key codes are compile-time ints, so they can serve as switch case labels; any codes
     * that share one switch must stay distinct, or that switch will not compile.
     */
    public static final int KEY_CONTEXT_MENU = 0x52;

    public static final int KEY_DELETE = 0x43;
    public static final int KEY_CLEAR = 0xD5;
    public static final int KEY_INVOKE = 0xD6;
    public static final int KEY_SAVE = 0xD7;
    public static final int KEY_VOL_ADD = 0xD8;
    public static final int KEY_VOL_SUB = 0xD9;
    public static final int KEY_MUTE = 0xDA;
    public static final int KEY_ADDRESS_BOOK = 0xDB;
    public static final int KEY_CALL = 0xDC;
    public static final int KEY_HANG_UP = 0xDD;
    public static final int KEY_POWER = 0xDE;
    public static final int KEY_FECC = 0xDF;
    public static final int KEY_INFO = 0xA5;

    public static final int KEY_VIDEO_LAYOUT = 0xE1;
    public static final int KEY_DOUBLE_FLOW = 0xE2;
    public static final int KEY_CAMERA = 0xE4;

    public static final int KEY_RX_MEETCTRL = 0xE7;
    public static final int KEY_RX_CAMERA = 0xE8;
    public static final int KEY_RX_INFO = 0xE9;

    public static final int sMSG_TIME = 1000;

    /**
     * These dotted action names are matched by exact string comparison, so any change here must
     * also be made wherever the same text is sent or received.
     */
    public static final String PAUSE = "com.garvozo.ota.otaservice.PAUSE";
    public static final String CONTINUE = "com.garvozo.ota.otaservice.CONTINUE";
    public static final String START = "com.garvozo.ota.otaservice.START";
    public static final String CANCEL = "com.garvozo.ota.otaservice.CANCEL";
    public static final String START_AGGRESSIVE = "com.garvozo.ota.otaservice.START_AGGRESSIVE";
    public static final String ACTION = "com.garvozo.webservice.Event";

    /**
     * The SIP auto-configuration services, read through system properties whose defaults are the
     * given addresses (runs and tests point them at this machine).
     */
    public static final String SIP_CONFIG_URL = System.getProperty("c9gui.sip.config", "http://config.meetime.com");
    /**
     * The property default applies only at class initialization; calling System.setProperty after
     * Constant has loaded does not change either address.
     */
    public static final String VOIP_CONFIG_URL = System.getProperty("c9gui.voip.config", "http://config.voip-provider.example");
    public static final String STARTACTION = "com.garvozo.webservice.Start";

    public static final String FILENAMES = "C9GUI";
    /**
     * These paths are absolute and embed the package directory name, so they only resolve while
     * the app is installed under that package name.
     */
    public static final String FILEPATH = "/data/data/cn.com.garvozo.c9gui/name.bmp";
    public static final String BANNERPATH = "/data/data/cn.com.garvozo.c9gui/bar.bmp";



    public static final int RETRY_TIME = 500000;

    /**
     * The values from here on are key names for stored settings and state, not the stored values
     * themselves.
     */
    public static final String StateRecords = "STATERECORDS";
    public static final String StateRecordsT = "STATERECORDS_TWO";
    public static final String INIT_COMPLETED = "init_completed";

    public static final String UpGrade = "UpGrade";
    public static final String SERIAL = "C9160309009";
    public static final String MAC = "b4:99:4c:cd:b3:dc";
    public static final String IP = "PING_IP";
    public static final String ENABLE_STATE = "ENABLE_STATE";
    public static final String DHCPSTATUS = "DHCP-AUTO-DNS";
    public static final String CLEAR = "clear";

    public static final String IS_SHOW_MAIN_VIEW = "IS_SHOW_MAIN_VIEW";

    public static final String IS_SHOW = "IS_SHOW";
    public static final String IS_VIDEO = "VIDEO";

    public static final String YZURL = "YZ_URL";

    public static final String SMOOTH = "smooth";

    public static final String isConnection = "IS_CONNECTION";
    public static final String IS_LOCAL = "IS_LOCAL";
    public static final String REMOTE_RECORD = "REMOTE_RECORD";
    public static final String RTMP_RECORD = "RTMP_RECORD";
    public static final String USB_RECORD = "USB_RECORD";
    public static final String USB_MEMORY = "USB_MEMORY";

    public static final String isSip = "IS_SIP";
    public static final String isH323 = "ISH323";

    public static final String isEnableDtmf = "IS_ENABLE_DTMF";

    /**
     * Language codes use a slash between language and region, such as "en/US", so any code that
     * splits them must split on "/".
     */
    public static final String CN = "zh/CN";
    public static final String TW = "zh/TW";
    public static final String JP = "jp/JP";
    public static final String RU = "ru/RU";
    public static final String FR = "fr/FR";
    public static final String PO = "po/PO";
    public static final String US = "en/US";
    public static final String http = "http://";

    /**
     * CURRENT_LANGUAGE starts empty and LanguageList starts as an empty shared list; both are
     * static, non-final and unsynchronized, so every reader sees whatever was last assigned or
     * added.
     */
    public static String CURRENT_LANGUAGE = "";
    public static List<String> LanguageList = new ArrayList<String>();


    /**
     * 设置隐藏注册信息
     */
    public static String HIDE_GUI_REGISTER_INFO = "HIDE_GUI_REGISTER_INFO";
    /**
     * Unlike the keys above, these keys are not final, so a reassignment changes the key for every
     * later reader.
     */
    public static String IS_SHOW_OLD_VIEW = "IS_SHOW_OLD_VIEW";
    public static String LIMIT_MCU = "LIMIT_MCU";
    public static String IS_RXEAGLE = "IS_RXEAGLE";

    /**
     * 保存当前的会议号
     */
    public static String SP_CUREENT_CONF_NUM = "current_conf_num";

    public static String SP_H323_ACCOUNT = "sp_h323_account";
    public static String SP_SIP_ACCOUNT = "sp_sip_account";
    public static String SP_H323_ACCOUNT_PLATFORM = "sp_h323_account_platform";
    public static String SP_SIP_ACCOUNT_PLATFORM = "sp_sip_account_platform";

    public static String SP_REMOTE_URI = "remote_uri";

    public static String SP_REMOTE_APPLICATION = "remote_application";
    public static String LIMIT_CALL_BANDWIDTH = "LIMIT_CALL_BANDWIDTH";

    public static String TAG_PARADISE_IP = "paradise_ip";
    public static String TAG_CONTROL_URL_PARADISE = "paradise_control_url";
    public static String TAG_PARADISE_CONF_NUM = "paradise_conf_num";
    public static String TAG_PARADISE_USER = "paradise_user";
    public static String TAG_PARADISE_PASS = "paradise_pass";
    public static String TAG_TOKEN_PARADISE = "paradise_control_token";

    /**
     * NULL is the literal text "NULL". SpinnerUtils.getSpList(boolean, String) treats it as "no
     * bandwidth limit", so compare against it with equals, not with a null check.
     */
    public static String NULL = "NULL";

    public static final String FLOW_KEY = "presentation-stream-mode";
    public static int NO_STROKE_COLOR = 0xFF010100;

    public static String TAG_PARADISE_ENABLE_SHORT_KEY = "paradise_enable_short_key";

}

/*
 * Holds the names and numbers the rest of the app uses: string keys, broadcast action strings, int
 * mode, view and key codes, fixed file paths and position names, with no methods. Most fields are
 * static final, and those set from literals or other constants are compile-time constants that the
 * compiler copies into each class that reads them, so changing a value means recompiling those
 * readers too. Eighteen fields are plain static instead. They act as process-wide mutable state,
 * shared by every class that touches them, and start again from their initial values whenever the
 * process restarts.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import android.content.Intent;

/**
 * 本类用于管理项目中的常量
 */
public class Constants {
    /**
     * The view identifiers mix types: VIDEO_VIEW and CONTROL_VIEW are Strings compared with
     * equals, while VOICE_VIEW, LIVE_VIEW and PLAYBACK_VIEW are ints compared with ==, so a value
     * from one group cannot stand in for the other.
     */
    public static final String VIDEO_VIEW = "video_view";
    public static final int VOICE_VIEW = 10;
    public static final String CONTROL_VIEW = "control_view";
    public static final String CAMERA_MENU = "camera_menu";

    /**
     * The int mode and view codes in this block are all distinct (2, 4, 5, 6, 7, 9, 10, 11, 12),
     * so they can share one switch; the KEY_ codes below reuse 9 to 12, so a bare number does not
     * tell a key from a view or mode.
     */
    public static final int VOICE_MODE = 6;
    public static final int FIXED_N_MODE = 2;
    public static final int SPEAK_MODE = 9;
    public static final int LIVE_VIEW = 11;
    public static final int PLAYBACK_VIEW = 12;
    public static final int POLLING_N_MODE = 5;
    public static final int FIXED_DIVIDE_MODE = 4;
    public static final int POLLING_DIVIDE_MODE = 7;
    /**
     * These four action strings share one prefix and differ only in the last segment; an intent
     * filter matches the whole string, so each must be listed separately.
     */
    public static final String CANCEL = "com.garvozo.ota.otaservice.CANCEL";
    public static final String PAUSE = "com.garvozo.ota.otaservice.PAUSE";
    public static final String START = "com.garvozo.ota.otaservice.START";
    public static final String CONTINUE = "com.garvozo.ota.otaservice.CONTINUE";
    public static final String FLAG = "IS_CLICK_SETTINGS";
    /**
     * Not final and starts empty, so it holds a value set at runtime that every reader in the
     * process sees, and it is empty again after a restart.
     */
    public static String VTOUCH_IP = "";
    public static final String INTERFACE_TIP = "INTERFACE_TIP";



    /**
     * SUCCESS pairs with FAILURE further down; both are lowercase and string comparison is
     * case-sensitive, so "Success" would match neither.
     */
    public final static String SUCCESS ="success";
    /**
     * The ERROR_ prefix is only in the field names, e.g. ERROR_DEPARTMENT_USERS holds just
     * "department_users", so the string alone carries no error marker.
     */
    public final static String ERROR_SEARCH_CORPORATE_CONTACTS ="search_corporate_contacts";
    public final static String ERROR_FIRST_LEVEL_DEPARTMENT ="first_level_department";
    public final static String ERROR_SUBORDINATE_DEPARTMENT ="subordinate_department";
    public final static String ERROR_DEPARTMENT_USERS ="department_users";
    public static final String DEPARTMENT_ID = "department_id";
    public static final String ENTERPRISE_ID = "enterprise_id";

    public final static String MEETINGS_CONNECT_STATUS = "meetingConnectStatus";

    public final static String MEETING_ID = "meeting_id";
    public final static String MEETING_LIST = "meeting_list";
    public final static String All_INVITE = "all_invite";// 全体邀请
    public final static String MORE_PICTURES = "more_pictures";// 更多图片
    public final static String AUTO_ANSWER_STATUS = "auto_answer_status";// 自动应答
    public final static String EXTENDED_MEETING = "extended_meeting";// 延长会议
    public final static String ADD_MEETINGS = "add_meetings";
    public final static String MEETING_URL = "meeting_url";
    public final static String MEETING_CONNECT = "meeting_connect";
    public static final String VOICE_STATUS = "voice_status" ;
    /**
     * K0 to K9, K_STAR and K_HASH hold the characters themselves as Strings, unlike the int KEY_
     * codes below, which are offset numbers rather than digit text.
     */
    public static final String K0 = "0";
    public static final String K1 = "1";
    public static final String K2 = "2";
    public static final String K3 = "3";
    public static final String K4 = "4";
    public static final String K5 = "5";
    public static final String K6 = "6";
    public static final String K7 = "7";
    public static final String K8 = "8";
    public static final String K9 = "9";
    public static final String K_STAR = "*";
    public static final String K_HASH = "#";

    public final static String SHOW_APP_MANAGE = "showAppManage";

    public static final String SIX_L = "SixL" ;
    public static final String NINE = "Nine" ;


    public static final String PWD = "PWD";
    /**
     * The digit codes run consecutively from 7 to 16, so digit d maps to 7 + d and back by
     * subtracting 7; for example KEY_5 is 7 + 5 = 12.
     */
    public static final int KEY_0 = 7 ;
    public static final int KEY_1 = 8 ;
    public static final int KEY_2 = 9 ;
    public static final int KEY_3 = 10;
    public static final int KEY_4 = 11;
    public static final int KEY_5 = 12;
    public static final int KEY_6 = 13;
    public static final int KEY_7 = 14;
    public static final int KEY_8 = 15;
    public static final int KEY_9 = 16;
    public static final int KEY_VOL_ADD = 24 ;
    public static final int KEY_VOL_SUB = 25 ;
    public static final int KEY_INFO = 165 ;
    public static final int KEY_ZOOM_ADD = 168;
    /**
     * KEY_ZOOM_ADD_ repeats 168 and KEY_ZOOM_SUB_ repeats 169, so each pair is interchangeable,
     * and two names with one value cannot both be case labels in the same switch.
     */
    public static final int KEY_ZOOM_ADD_ = 168;
    public static final int KEY_ZOOM_SUB = 169;
    public static final int KEY_ZOOM_SUB_ = 169;
    public static final int KEY_CLEAR = 213 ;
    public static final int KEY_INVOKE = 214;
    public static final int KEY_SAVE = 215;
    public static final int KEY_ADDRESS_BOOK = 219;
    public static final int KEY_CAMERA = 228;
    public static final int KEY_CALL = 5;
    public static final int KEY_UP = 19;
    public static final int KEY_DOWN = 20;
    public static final int KEY_LEFT = 21;
    public static final int KEY_RIGHT = 22;
    public static final int KEY_CONFIRM = 23;
    /**
     * KEY_STAR is 56, outside the 7 to 16 digit run, and the matching hash code is HASH_KEY (18)
     * further down, which has no KEY_ prefix.
     */
    public static final int KEY_STAR = 56;
    public static final int KEY_DELETE = 67;
    public static final int KEY_CONTEXT_MENU = 82;
    public static final int KEY_MUTE = 91;


    /**
     * The String "END_MEETING" belongs to PRE_END_MEETING, while the field named END_MEETING
     * further down is the int 5749, so the two are not interchangeable.
     */
    public final static String PRE_END_MEETING = "END_MEETING";
    public final static String RECORD = "record";
    public final static String SCROLL = "scroll";
    public final static String CLICK_HOME_KEY_SEL_CALL = "click_home_key_sel_call" ;
    public static final String MEETING_SOUND ="meeting_sound" ;


    /**
     * Each language code below is two parts joined by a slash, e.g. CN splits on "/" into "zh" and
     * "CN"; TW shares the "zh" first part with CN, so matching on the first part alone cannot tell
     * them apart.
     */
    public final static String LANGUAGE = "save_language" ;
    public final static String CN = "zh/CN" ;
    public final static String US = "en/US" ;
    public final static String RU = "ru/RU" ;
    public final static String FR = "fr/FR" ;
    public final static String TW = "zh/TW" ;
    public final static String PO = "po/PO" ;
    public final static String JP = "jp/JP" ;
    public final static String ENVIRONMENT = "environment" ;

    public final static String IPv4 = "IPv4" ;
    public final static String INPUT_TIP = "INPUT_TIP" ;

    public static final String RH_IDENTITY = "rh_identity";
    public static final String PROXY_PORT = "proxy_port";
    public static final String RH_URL = "rh_url";
    public static final String RH_KEY = "rh_key";
    public static final String RHTOKEN = "rh_token";
    public static final String PROXY_SERVER = "proxy_server";
    public static final String LOGIN_STATE = "login_state" ;
    /**
     * CONNECT_MODE, DeviceINFO and the three TERMINAL_ fields are mutable and start empty, so
     * readers see whatever was last assigned in this process, or an empty string before that.
     */
    public static String CONNECT_MODE = "";
    public static String DeviceINFO = "";
    public static final String SSID = "SSID";
    public static final String USER = "USER";
    public static String TERMINAL_MODE = "";
    public static String TERMINAL_ALIAS = "";
    public static String TERMINAL_INFO = "";

    public static final String CODE = "code";
    /**
     * ISCONNUSB is not final even though it is set like a key, so code can reassign it and every
     * later reader gets the new string.
     */
    public static String ISCONNUSB = "isConnUSB" ;
    public static final String GK_MODE = "GK_MODE" ;

    public static final int RETRY_TIME = 500000;

    public static final String LECTURER_MODE = "lecturer_mode" ;
    public static final String CAROUSEL_MODE = "carousel_mode" ;
    public static final String POLLING_MODE = "polling_mode" ;
    public static final String FIXED_MODE = "fixed_mode" ;
    public static final String VOLUME_OUT = "volume_out" ;
    public static final String SPEAKER = "speaker" ;
    public static final String VOICE = "voice" ;

    public static final String PROXY_STATE = "proxy_state";


    public final static int PROLONG_MEETING = 9249;

    /**
     * Two sets of position names exist: these are lowercase with no separator, while the C9_ ones
     * below are capitalised and hyphenated, so a value from one set never equals one from the
     * other.
     */
    public static final String TOP_LEFT = "topleft";
    public static final String TOP_RIGHT = "topright";
    public static final String BOTTOM_LEFT = "bottomleft";
    public static final String BOTTOM_RIGHT = "bottomright";
    public static final String TOP_CENTER = "topcenter";
    public static final String BOTTOM_CENTER = "bottomcenter";


    /**
     * TIPS holds "TIP" while TIP holds "CONTENT"; the field names do not match their values, so
     * refer to the field rather than the word.
     */
    public static String TIPS = "TIP";

    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String URL = "url";

    public static final String PORTAL = "PORTAL";

    /**
     * TIP and CONTENT share the value "CONTENT", so as keys they address the same entry; CONTENT
     * is not final, and once reassigned the two differ.
     */
    public static final String TIP = "CONTENT";
    public static String CONTENT = "CONTENT";



    public static final String FAILURE = "failure";




    /**
     * Absolute paths fixed to the package name cn.com.garvozo.gui. Unlike Context.getFilesDir(),
     * they do not follow a change of package name or user.
     */
    public final static String FILEPATH = "/data/data/cn.com.garvozo.gui/name.bmp";
    public final static String BANNERPATH = "/data/data/cn.com.garvozo.gui/bar.bmp";
    public static final String PASSWORD = "PASSWORD";
    public static final String USB_MEMORY = "USB_MEMORY";
    public static final String MOBILE = "MOBILE";
    /**
     * REASON is uppercase "REASON" while SYSTEM_DIALOG_REASON_KEY below is lowercase "reason";
     * keys are case-sensitive, so the two are not interchangeable.
     */
    public static final String REASON = "REASON";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String FAR = "far";
    public static final String LIVE_INFO = "live_info";
    public static final String CUR_LIVE_STATUS = "current_live_status";
    public static final String CUR_LIVE_ID = "current_live_id";
    public static final int sMSG_TIME = 1000;
    public static final String EXTRA = "extra";
    public static final String DATA = "data";
    public static final String FLOW = "flow";



    public static final String HOME_KEY = "com.zalmezo.key.event.HOME";

    public final static String REALTEK = "com.realtek_rfmp" ;

    /**
     * Built from the package string above plus a class suffix; both parts are constants, so the
     * result is a compile-time constant and follows any change to that package string.
     */
    public final static String REALTEK_ACTIVITY =REALTEK + ".ic.RtkICActivity" ;




    /**
     * These two alias platform broadcast actions from Intent, so receivers can register for time
     * and time-zone changes through this class alongside TIMER_ACTION, which is a custom action
     * string.
     */
    public static final String TIME_ACTION = Intent.ACTION_TIME_CHANGED;
    public static final String TIMEZONE_ACTION = Intent.ACTION_TIMEZONE_CHANGED;
    public static final String TIMER_ACTION = "com.garvozo.TIMER";


    public static String VERSION_PROPERTY = "";
    public static String SYSTEM_VERSIONS = "";
    /**
     * OFF_TIME, isReboot, refreshToken and CHANGE have no initialiser or start false, so they read
     * as 0 or false until code assigns them.
     */
    public static int OFF_TIME ;
    public static boolean isReboot =false;
    public static boolean refreshToken;

    public final static String LIVE_TOKEN = "LIVETOKEN";


    public static String NETWORK_STATUS = "";

    //    广播过滤器
    public static final String ACTION = "com.garvozo.webservice.Event";

    //连接状态 断开  连接成功 等
    public static final String ACTION_CONNECT_STATE_CHANGE = "com.zn.connect.state";
    //切换账号 登出 登录等
    public static final String ACTION_LOGIN_STATE_CHANGE = "com.garvozo.login.state";

    /**
     * Shares the "com.garvozo" prefix with the login action above, while the connect action uses a
     * different prefix, so a filter must list each full string.
     */
    public static final String ACTION_CONF_STATE_CHANGE = "com.garvozo.conf.state";

    /**
     * Not final, so it can be changed at runtime; its top byte 0xFF sets the sign bit, so the int
     * is negative when printed or compared numerically.
     */
    public static int NO_STROKE_COLOR = 0xFF010100;

    // 网络心跳
    public static final String ACTION_HEART_DISCONNECT = "cn.com.garvozo.c9gui.heartservice.disconnect";
    public static final String ACTION_HEART_STANDBY = "cn.com.garvozo.c9gui.heartservice.standby";


    /**
     * showZoom starts true, unlike the uninitialised booleans in this class, which start false.
     */
    public static boolean showZoom = true;
    public static boolean CHANGE;

    public final static String GUIDE_CLOUD_ACTIVITY = "GUIDE_CLOUD_ACTIVITY";
    public final static String GUIDE_REGISTER_SUCCESS_ACTIVITY = "GUIDE_REGISTER_SUCCESS_ACTIVITY";
    public final static String GUIDE_NETWORK_ACTIVITY = "GUIDE_NETWORK_ACTIVITY";




    public static final String VERSIONCODE = "versionCode";
    public static final String CONFIG_WAY = "CONFIG_WAY";
    public static final String TRANSFER_HOST = "transfer_host";

    public static final String HOME_TYPE_CONTROL = "home_type_control";
    public static final String HOME_TYPE_NORMAL = "home_type_normal";
    public static final String IS_SHOW_H323 = "IS_SHOW_H323";
    public static final String IS_SHOW_SIP = "IS_SHOW_SIP";
    public static final String VILIN_LOGIN_STATUS = "VILIN_LOGIN_STATUS";
    public static final String LIST = "list";

    public static final String NORMAL = "normal";
    public static final String STATIC = "static";
    public static final int HASH_KEY = 18;
    public static final String INIT_COMPLETED = "init_completed";

    public static final String SYS_INCREMENTAL = "incremental";

    public static final String TAG_WIFI_CONNECT_STATE = "tag_wifi_connect_state";

    /**
     * These codes (4259, 5749) and PROLONG_MEETING (9249) are distinct from one another, so they
     * can be told apart in one switch.
     */
    public static final int BOARDROOM_SILENCE_STATE = 4259;
    public static final int END_MEETING = 5749;


    public static final String LAST_CONNECT_BLUETOOTH = "last-connect-dev";

    public static final String EXTRA2 = "extra2";

    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * The C9_ values name the horizontal side first and the vertical second, e.g. C9_BOTTOM_RIGHT
     * holds "Right-Bottom", the reverse of its field name.
     */
    public static final String C9_CENTER_BOTTOM = "Center-Bottom" ;
    public static final String C9_LEFT_BOTTOM = "Left-Bottom" ;
    public static final String C9_BOTTOM_RIGHT = "Right-Bottom" ;
    public static final String C9_LEFT_TOP = "Left-Top" ;
    public static final String C9_RIGHT_TOP = "Right-Top" ;
    public static final String C9_CENTER_TOP = "Center-Top" ;
    /**
     * The offset keys are lowercase and hyphenated, so they cannot be rebuilt from the field names
     * by lowercasing alone.
     */
    public static final String OFF_SET_X = "offset-x";
    public static final String OFF_SET_Y = "offset-y";
    public static final String OFF_LEVEL_X = "offset-level-x";
    public static final String OFF_LEVEL_Y = "offset-level-y";

    /**
     * KEY holds "Key" with a capital K; a lookup with "key" would not match it.
     */
    public static final String KEY = "Key";
}

/*
 * Shared constants for the app: key strings, action names, mode and key codes, file paths and
 * language tags, plus non-final static fields that act as process-wide state any class can read or
 * overwrite. The final String and int fields set from literals are compile-time constants, so
 * classes that use them copy the values in when compiled, and a change here needs those classes
 * rebuilt. The host fields read from system properties are the exception and are resolved when
 * Constants is first initialised. The mutable fields have no volatile or locking, so a write on
 * one thread is not guaranteed to be visible on another.
 */
package cn.com.garvozo.gui.utils;

public class Constants {
    public final static String NINE = "Nine";
    public final static String SIX_L = "SixL";
    public final static String CW30 = "CW30";
    public final static String P51 = "P51";
    /**
     * ACTION and HEART_ACTION differ only in the segment before ".Event", so a check that looks
     * only at the prefix or the suffix cannot tell them apart.
     */
    public final static String ACTION = "cn.com.garvozo.c9gui.webservice.Event";
    public final static String HEART_ACTION = "cn.com.garvozo.c9gui.heartservice.Event";

    public final static String ACTION_CONF_STATE_CHANGE = "com.garvozo.conf.state";
    public final static String ACTION_CONNECT_STATE_CHANGE = "com.zn.connect.state";
    public final static String CODE = "code";
    public final static String LIVE_TOKEN = "LIVETOKEN";
    public final static String DATA = "data";
    public final static String FLOW = "flow";
    public final static String ID = "id";
    public final static String LIST = "list";
    public final static String NAME = "name";
    public final static String URL = "url";
    /**
     * These six position values are lower-case and unseparated, while the C9_ values below are
     * capitalised and hyphenated; no value in one set equals a value in the other, so moving
     * between the two spellings needs an explicit mapping.
     */
    public final static String TOP_LEFT = "topleft";
    public final static String TOP_RIGHT = "topright";
    public final static String BOTTOM_LEFT = "bottomleft";
    public final static String BOTTOM_RIGHT = "bottomright";
    public final static String TOP_CENTER = "topcenter";
    public final static String BOTTOM_CENTER = "bottomcenter";
    public final static String C9_LEFT_TOP = "Left-Top";
    public final static String C9_RIGHT_TOP = "Right-Top";
    public final static String C9_LEFT_BOTTOM = "Left-Bottom";
    public final static String C9_BOTTOM_RIGHT = "Right-Bottom";
    public final static String C9_CENTER_TOP = "Center-Top";
    public final static String C9_CENTER_BOTTOM = "Center-Bottom";
    public final static String MORE_PICTURES = "more_pictures";
    public final static String EXTRA = "extra";
    public final static String EXTRA2 = "extra2";
    public final static String OFF_SET_X = "offset-x";
    public final static String OFF_SET_Y = "offset-y";
    public final static String OFF_LEVEL_X = "offset-level-x";
    public final static String OFF_LEVEL_Y = "offset-level-y";
    public final static String RECORD = "record";
    public final static String INPUT_TIP = "INPUT_TIP";
    public final static String INTERFACE_TIP = "INTERFACE_TIP";
    public final static String KEY = "Key";
    public final static String CONFIG_WAY = "CONFIG_WAY";
    public static final String PASSWORD = "PASSWORD";
    public final static String LOGIN_STATE = "login_state";
    /**
     * Both are fixed absolute paths inside the app's private data directory; they are plain
     * literals and do not follow whatever data directory a Context reports.
     */
    public final static String BANNERPATH = "/data/data/cn.com.garvozo.gui/bar.bmp";
    public final static String FILEPATH = "/data/data/cn.com.garvozo.gui/name.bmp";
    public final static String FIXED_MODE = "fixed_mode";
    public final static String POLLING_MODE = "polling_mode";
    public final static String VOICE = "voice";
    public final static String SPEAKER = "speaker";
    public final static String PRE_END_MEETING = "END_MEETING";
    /**
     * TIPS is not final and holds "TIP", while TIP further down holds "CONTENT"; the similar names
     * do not share a value.
     */
    public static String TIPS = "TIP";
    public final static String ERROR_FIRST_LEVEL_DEPARTMENT = "first_level_department";
    public final static String ERROR_SUBORDINATE_DEPARTMENT = "subordinate_department";
    public final static String ERROR_SEARCH_CORPORATE_CONTACTS = "search_corporate_contacts";
    public final static String ERROR_DEPARTMENT_USERS = "department_users";
    public final static String All_INVITE = "all_invite";
    public final static String STATIC = "static";
    public final static String SCROLL = "scroll";
    public final static String CONTROL_VIEW = "control_view";
    public final static String VIDEO_VIEW = "video_view";
    public final static String CUR_LIVE_ID = "current_live_id";
    public final static String LIVE_INFO = "live_info";
    public final static String CUR_LIVE_STATUS = "current_live_status";
    public final static String USER = "USER";
    /**
     * These three codes, like the int modes further down, are compile-time constants and so can
     * serve as switch case labels; their values are distinct.
     */
    public final static int BOARDROOM_SILENCE_STATE = 4259;    //静音状态
    public final static int END_MEETING = 5749;     //结束会议
    public final static int PROLONG_MEETING = 9249;  //续时间
    public final static String EXTENDED_MEETING = "extended_meeting";
    public final static String CANCEL = "com.garvozo.ota.otaservice.CANCEL";
    /**
     * The parentheses around these literals change nothing: START, CONTINUE and PAUSE are still
     * compile-time constants and share the same prefix as CANCEL.
     */
    public final static String START = ("com.garvozo.ota.otaservice.START");
    public final static String CONTINUE = ("com.garvozo.ota.otaservice.CONTINUE");
    public final static String PAUSE = ("com.garvozo.ota.otaservice.PAUSE");

    public final static String DEPARTMENT_ID = "department_id";
    public final static String ENTERPRISE_ID = "enterprise_id";
    public final static int SPEAK_MODE = 9;
    public final static int KEY_VOL_ADD = 216;
    public final static int KEY_VOL_SUB = 217;
    public final static int VOICE_MODE = 6;
    public final static int LIVE_VIEW = 11;
    public final static int PLAYBACK_VIEW = 12;
    public final static String GUIDE_NETWORK_ACTIVITY = "GUIDE_NETWORK_ACTIVITY";
    public final static String GUIDE_REGISTER_SUCCESS_ACTIVITY = "GUIDE_REGISTER_SUCCESS_ACTIVITY";
    public final static String FLAG = "IS_CLICK_SETTINGS";
    public final static String TIMER_ACTION = "com.garvozo.TIMER";
    //终端操作模式
    public static String TERMINAL_MODE = "";
    public static final String GK_MODE = "GK_MODE";
    public static final String LECTURER_MODE = "lecturer_mode";
    //网关的版本
    public static String SYSTEM_VERSIONS = "";
    //终端的版本
    public static String TERMINAL_VERSIONS = "";
    //vtouch的IP的地址
    public static String VTOUCH_IP = "";
    /**
     * PLATFORM_URL, like SYSTEM_VERSIONS, TERMINAL_VERSIONS, VTOUCH_IP and TERMINAL_MODE above, is
     * a non-final static that starts empty and can be written by any class with no locking.
     */
    public static String PLATFORM_URL = "";
    /**
     * The fixed addresses, each read through a system property whose default is the given one
     * (runs and tests point them at this machine): the terminal over the cable and the Wi-Fi
     * direct link, the conference cloud and the live socket.
     */
    public static final String LINK_HOST = System.getProperty("c9gui.link.host", "169.254.0.1");
    /**
     * Because these fields call System.getProperty, they are not compile-time constants: each is
     * read once when Constants is initialised, so a property set after that has no effect, and
     * using classes read the field at run time instead of copying it in.
     */
    public static final String WIFI_HOST = System.getProperty("c9gui.wifi.host", "169.254.3.1");
    public static final String CONFERENCE_URL = System.getProperty("c9gui.conference.url", "https://conference-host.example");
    public static final String LIVE_SOCKET_URL = System.getProperty("c9gui.live.ws", "wss://ws.live.example");
    /**
     * CONNECTION and ISCONNUSB are also non-final; ISCONNUSB starts as the text isConnUSB but can
     * be reassigned like the others.
     */
    public static String CONNECTION = "";
    public static String ISCONNUSB = "isConnUSB";
    public static final String ADD_MEETINGS = "add_meetings";
    public static final String MEETING_LIST = "meeting_list";
    public static final String MEETING_ID = "meeting_id";
    public static final String MEETING_CONNECT = "meeting_connect";
    public static final String MEETING_SOUND = "meeting_sound";

    public static final String MOBILE = "MOBILE";
    public static final String PORTAL = "PORTAL";
    public static final String USB_MEMORY = "USB_MEMORY";

    //meeting url
    public final static String MEETING_URL = "meeting_url";
    public final static String INIT_COMPLETED = "init_completed";
    /**
     * REALTEK_ACTIVITY begins with the REALTEK package string, so together the pair can name one
     * explicit component: a package plus a fully qualified activity class.
     */
    public final static String REALTEK = "com.realtek_rfmp";
    public final static String REALTEK_ACTIVITY = "com.realtek_rfmp.ic.RtkICActivity";

    public final static String MEETINGS_CONNECT_STATUS = "meetingConnectStatus";


    public static final int sMSG_TIME = 1000;
    public static final String VOICE_STATUS = "voice_status";
    public static final String AUTO_ANSWER_STATUS = "auto_answer_status";
    public static final String VOLUME_IN = "volume_in";
    public static final String VOLUME_OUT = "volume_out";
    public final static String PROXY_SERVER = "proxy_server";
    public final static String PROXY_PORT = "proxy_port";
    public final static String PROXY_STATE = "proxy_state";
    public final static String TRANSFER_HOST = "transfer_host";
    public static int NO_STROKE_COLOR = 0xFF010100;

    /**
     * These are the same strings as Intent.ACTION_TIME_CHANGED and Intent.ACTION_TIMEZONE_CHANGED,
     * which the system broadcasts when the clock or the time zone is changed.
     */
    public static final String TIME_ACTION = "android.intent.action.TIME_SET";
    public static final String TIMEZONE_ACTION = "android.intent.action.TIMEZONE_CHANGED";
    /**
     * These match the "reason" extra on Android's close-system-dialogs broadcast, whose value is
     * "homekey" when the Home key is pressed.
     */
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    public static final String RH_URL = "rh_url";
    public static final String RHTOKEN = "rh_token";

    /**
     * 创建link地址用的KEY的key
     */
    public static final String RH_KEY = "rh_key";
    /**
     * 创建link地址用的IDENTITY的key
     */
    public static final String RH_IDENTITY = "rh_identity";
    /**
     * 主播模式(默认)
     */
    public static final String NORMAL = "normal";
    /**
     * 轮询模式
     */
    public static final String CAROUSEL_MODE = "carousel_mode";
    /**
     * 固定模式
     */
    public static final int FIXED_N_MODE = 2;
    /**
     * 分频模式
     */
    public static final int FIXED_DIVIDE_MODE = 4;
    /**
     * 轮询模式
     */
    public static final int POLLING_N_MODE = 5;
    /**
     * 轮询模式
     */
    public static final int POLLING_DIVIDE_MODE = 7;
    /**
     * Shared mutable int that starts at 0; each plain read or write is atomic, but a
     * read-modify-write from two threads is not.
     */
    public static int LAST_UPGRADE_PROGRESS = 0;
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    /**
     * TIP holds the same text as CONTENT below, so as keys in one Bundle or map they address a
     * single entry.
     */
    public static final String TIP = "CONTENT";
    /**
     * Starts true and, like the other non-final statics, returns to that value only when the class
     * is loaded again in a new process.
     */
    public static boolean TB_LOGIN = true;


    public final static int RETRY_TIME = 500000;   //500秒
    public static final String IPv4 = "IPv4";
    public static final String FAR = "far";
    //语种
    public final static String CN = "zh/CN";//中国
    public final static String TW = "zh/TW";//台湾
    public final static String JP = "jp/JP";//日本
    public final static String US = "en/US";//美国
    public final static String FR = "fr/FR";//法国
    public final static String RU = "ru/RU";//俄罗斯
    public final static String PO = "po/PO";//葡萄牙
    // BAR INFO
    public static String CONTENT = "CONTENT";//提示框
    public static final String REASON = "REASON";
    public static final String SSID = "SSID";

}

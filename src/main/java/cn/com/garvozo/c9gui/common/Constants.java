/*
 * Holds app-wide constants and a few mutable static settings: result codes and JSON keys, video
 * layout names, preference keys, locale strings, event ids and call-statistics keys. The terminal
 * checks isC9, isC7, isCX200 and isC10 compare the mutable TERMINAL_MODE string, so they return
 * false until some code assigns it. isNewC10 reads the separate isC10NewBoard flag instead.
 * Non-final fields such as VTOUCH_IP, DeviceINFO, CONNECT_MODE and TERMINAL_MODE are process-wide
 * state that any class can overwrite.
 */
package cn.com.garvozo.c9gui.common;

import android.text.TextUtils;

public final class Constants {

    public static final String ACTION = "cn.com.garvozo.c9gui.webservice.Event";
    /**
     * This is success as an int, while CODESUCCESS holds the same value as text for code fields
     * handled as strings.
     */
    public static final int INTSUCCESS = 0; // 0,int,成功状态码
    public static final String CODESUCCESS = "0";
    /**
     * String result codes 1 to 4 continue the numbering begun by CODESUCCESS. Because they are
     * strings, they only equal the exact text, so "01" would not equal CODENOTOBJECT.
     */
    public static final String CODENOTOBJECT = "1";
    public static final String CODENOTSUPPORT = "2";
    public static final String CODEACTIONDISBLED = "3";
    public static final String CODEPINVALID = "4";
    /**
     * CODE and V below hold the same text as the code and v field names of beans such as
     * CallListResponse, so JSON read by key and JSON mapped onto those beans use the same names.
     */
    public static final String CODE = "code";
    public static final String IDS = "id";
    public static final String REMOTE_URI = "remote_uri";

    // codes number global variable
    public static final int ZERO = 0;
    /**
     * Integer constants ONE to TEN follow ZERO in step, each equal to the number in its name.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;

    /**
     * Text forms of ZERO to TEN in the same order, so Integer.parseInt(STR_SEVEN) gives SEVEN;
     * STR_TEN is the only two-character value.
     */
    public static final String STR_ZERO = "0";
    public static final String STR_ONE = "1";
    public static final String STR_TWO = "2";
    public static final String STR_THREE = "3";
    public static final String STR_FOUR = "4";
    public static final String STR_FIVE = "5";
    public static final String STR_SIX = "6";
    public static final String STR_SEVEN = "7";
    public static final String STR_EIGHT = "8";

    public static final String STR_NINE = "9";
    public static final String STR_TEN = "10";

    public static final String K = "k";
    /**
     * Fixed compile-time serial string, identical on every install because it is final.
     */
    public static final String SERIAL = "C9160309009";

    public static final String V = "v";
    /**
     * Layout names for the video display. The hyphenated text is the value that gets sent or
     * matched, so renaming a Java field changes nothing at runtime, but editing the text changes
     * what is matched.
     */
    public static final String Far_Equal = "far-equal";
    public static final String FAR_AND_NEAR_EQUAL = "far-and-near-equal";
    public static final String LARGE_NEAR_SMALL_FAR = "large-near-small-far";//Picture-in-picture1
    public static final String LARGE_FAR_SMALL_NEAR = "large-far-small-near";//Picture-in-picture2
    public static final String LARGE_PRESENTATION_SMALL_NEAR = "large-presentation-small-near";//Picture-in-picture3
    public static final String LARGE_PRESENTATION_SMALL_FAR = "large-presentation-small-far";//Picture-in-picture4

    public static final String LARGE_PRESENTATION_SMALL_FAR_AND_NEAR = "large-presentation-small-far-and-near";//Picture-in-picture5

    public static final String FULL_FAR_SMALL_NEAR = "full-far-small-near";//Picture-in-picture6
    public static final String FULL_PRESENTATION_SMALL_FAR = "full-presentation-small-far";//Picture-in-picture7
    public static final String FULL_NEAR_SMALL_FAR = "full-near-small-far";//Picture-in-picture8
    public static final String FULL_PRESENTATION_SMALL_NEAR = "full-presentation-small-near";//Picture-in-picture9
    public static final String FULL_FAR = "full-far";//Full size screen
    /**
     * Numbered variants of FULL_FAR that differ only by a trailing digit, for example "full-far3".
     */
    public static final String FULL_FAR2 = "full-far2";
    public static final String FULL_FAR3 = "full-far3";
    public static final String FULL_FAR4 = "full-far4";
    public static final String FULL_FAR5= "full-far5";
    public static final String FULL_NEAR = "full-near";//Full size local screen
    public static final String FULL_PRESENTATION = "full-presentation";//Full size content screen
    public static final String PRESENTATION_AND_FAR_EQUAL = "presentation-and-far-equal";//Content and participant equal
    public static final String PRESENTATION_AND_NEAR_EQUAL = "presentation-and-near-equal";//Content and local equal
    public static final String PRESENTATION_OVER_FAR_AND_NEAR_EQUAL = "presentation-over-far-and-near-equal";
    public static final String ENABLE_MCU = "enable-mcu";//enable mcu view
    public static final String SMOOTH = "smooth";//Smooth View
    /**
     * From here most keys are upper-case names whose value equals the name. ENABLE_TRY_OUT_MCU
     * breaks this pattern with lower-case hyphenated text like the layout names.
     */
    public static final String IS_CLOUD_CONFERENCE = "IS_CLOUD_CONFERENCE";
    public static final String ENABLE_STATE = "ENABLE_STATE";
    public static final String ENABLE_TRY_OUT_MCU = "enable-try-out-mcu";
    public static final String IS_CONNECTION = "IS_CONNECTION";
    public static final String IS_SHOW_H323 = "IS_SHOW_H323";
    public static final String IS_SHOW_SIP = "IS_SHOW_SIP";
    public static final String IS_SHOW_OLD_VIEW = "IS_SHOW_OLD_VIEW";

    /**
     * Keys for two account slots, FIRST* and STANDBY*, each with server, user, password, auth user
     * and auth realm entries. The two sets differ only in their prefix text.
     */
    public static final String CurrentAccount = "CURRENT_ACCOUNT";
    public static final String SaveCurrentAccount = "SAVE_CURRENT_ACCOUNT";
    public static final String FirstAccount = "FIRST_ACCOUNT";
    public static final String StandbyAccount = "STANDBY_ACCOUNT";
    public static final String FIRSTSERVER = "FIRST_SERVER";
    public static final String FIRSTUSER = "FIRST_USER";
    public static final String FIRSTPWD = "FIRST_PWD";
    public static final String FIRSTAUTHUSER = "FIRST_AUTH_USER";
    public static final String FIRSTAUTHREALM = "FIRST_AUTH_REALM";
    public static final String STANDBYSERVER = "STANDBY_SERVER";
    public static final String STANDBYUSER = "STANDBY_USER";
    public static final String STANDBYPWD = "STANDBY_PWD";
    public static final String STANDBYAUTHUSER = "STANDBY_AUTH_USER";
    public static final String STANDBYAUTHREALM = "STANDBY_AUTH_REALM";
    public static final String AUTO_REGISTRATION = "AUTO_REGISTRATION";
    public static final String GETREMOTEID = "RemoteID";
    public static final String isEnableDtmf = "IS_ENABLE_DTMF";
    /**
     * Unlike its upper-case underscore neighbours, this value is hyphenated ("DHCP-AUTO-DNS").
     */
    public static final String DHCPSTATUS = "DHCP-AUTO-DNS";

    /**
     * These two keys differ only by the "_TWO" suffix, so they name separate entries.
     */
    public static final String StateRecords = "STATERECORDS";
    public static final String StateRecordsT = "STATERECORDS_TWO";

    /**
     * Mutable and initially empty, so TextUtils.isEmpty(VTOUCH_IP) is true until some code assigns
     * it.
     */
    public static String VTOUCH_IP = "";
    /**
     * Holds the same text as IS_CONNECTION, so both names address one stored entry.
     */
    public static final String isConnection = "IS_CONNECTION";
    public static final String ESTABLISHED_CALL = "established_call";
    public static final String FILENAMES = "C9GUI";

    /**
     * Mutable and initially empty, like VTOUCH_IP.
     */
    public static String DeviceINFO = "";

    /**
     * Mutable shared flag that starts false.
     */
    public static boolean TIME_POWER_ON_OFF = false;
    /**
     * As a compile-time constant false, code inside if (isTest) is left out by javac, and other
     * classes inline the value, so changing it needs a rebuild of those classes.
     */
    public static final boolean isTest = false;
    /**
     * Drives isC9, isC7, isCX200 and isC10 through an exact, case-sensitive match, so for example
     * "c9" matches none of them.
     */
    public static String TERMINAL_MODE = "";

    /**
     * A four-letter string, not a null reference, so TextUtils.isEmpty(NULL) is false; it is also
     * non-final.
     */
    public static String NULL = "NULL";

    public static final String ISFIRST = "isFirst";
    public static final String ISENABLEDMCU = "isEnabledMcu";
    public static final String REMOTE_RECORD = "REMOTE_RECORD";
    public static final String RTMP_RECORD = "RTMP_RECORD";
    public static final String USB_RECORD = "USB_RECORD";
    public static final String USB_MEMORY = "USB_MEMORY";
    public static final String isSip = "IS_SIP";
    /**
     * Slash-separated language tags. They do not map onto the underscore forms below just by
     * swapping the separator: JP is "jp/JP" while JA_JP is "ja_JP", and PO is "po/PO" while PL_PL
     * is "pl_PL".
     */
    public static final String CN = "zh/CN";
    public static final String TW = "zh/TW";
    public static final String US = "en/US";
    public static final String JP = "jp/JP";
    public static final String RU = "ru/RU";
    public static final String PO = "po/PO";
    public static final String CLEAR = "clear";

    public static final String isH323 = "ISH323";
    public static final String isMCU = "isMCU";
    public static final String NOTHING = "nothing";
    public static final String UpGrade = "UpGrade";
    /**
     * Non-final although it holds a key name, so any class can change which key it refers to.
     */
    public static String HIDE_GUI_REGISTER_INFO = "HIDE_GUI_REGISTER_INFO";

    public static final String EN = "en";
    /**
     * The underscore forms follow Locale.toString(), for example
     * Locale.SIMPLIFIED_CHINESE.toString() gives "zh_CN".
     */
    public static final String ZH_CN = "zh_CN";
    /**
     * Locale.toString() appends "_#" and the script when a script is set, so a Simplified Chinese
     * locale carrying the Hans script prints this value instead of ZH_CN.
     */
    public static final String ZH_CN_HANS = "zh_CN_#Hans";
    public static final String ZH_TW = "zh_TW";
    public static final String RU_RU = "ru_RU";
    public static final String EN_US = "en_US";
    /**
     * en_XA is Android's accented-English pseudo-locale.
     */
    public static final String EN_XA = "en_XA";
    public static final String JA_JP = "ja_JP";
    public static final String PL_PL = "pl_PL";

    public static final String CURRENT_CALL_NUMBER = "CURRENT_CALL_NUMBER";//本地存储呼号
    /**
     * Fixed MAC-format string, the same on every device because it is a final constant.
     */
    public static final String MAC = "b4:99:4c:cd:b3:dc";

    /**
     * Both are mutable and start empty, like VTOUCH_IP.
     */
    public static String CONNECT_MODE = "";
    public static String CONNECT_PUASE = "";

    /**
     * Integer event ids in no numeric order. They are compile-time constants and no two share a
     * value, so they can all serve as case labels in one switch.
     */
    public static final class EventCode {
        public static final int CALL_SETUP = 17;    //call setup incoming call state
        public static final int CONTACT_ADDED = 19;//Save the address book updates the status event
        public static final int PREVIEW_STATUS = 66; //Preview state
        public static final int BOOK_CLEARED = 35;//Save the address of all the empty state
        public static final int RECORD_TIPS = 71;//Record text change event
        public static final int RTMP_TIPS = 87;//RTMP text change event
        public static final int RECORDED_CONTROL = 7; //recorded control state
        public static final int REMOTE_RECORD_STATUS = 39; //Remote record status
        public static final int NEAR_RECORD_STATUS = 55; //Near the end of a record
        public static final int PRESENTATION_OPEN = 82; //Start presenting data flow events
        public static final int RTMP_PUSH_FLOWSTATUS = 23;//RTMP push state
        public static final int TABCALLFRAGMENT = 81;   //CallFragement startup status
        public static final int CALL_HANGUP = 33;//Call hang up event
        public static final int CONTACT_REMOVED = 51; //Delete down local contact callback event
        public static final int CALLLIST = 49; //Get call list status event
        public static final int STATUS = 50; //Get logs information
        public static final int MAIN_VIDEO_SOURCE = 97; //Get the video source
        public static final int PRESENTATION_CLOSE = 98; //What is playing stream state
    }

    /**
     * Call-statistics keys in received/transmitted pairs with matching suffixes, for example
     * "received-assi-fps" and "transmitted-assi-fps". The *_BANDWIDTH constants hold the
     * callbiteRate keys while the *_SPEED constants hold the bandwidth keys. Packet loss breaks
     * the pairing, with "lost-packets" against "remote-lost-packets".
     */
    public static final class CallInfo {
        public static final String RECEIVER_AUDIO_PRO = "received-audio-codec";//接收音频协议
        public static final String RECEIVER_AUDIO_SPEED = "received-audio-bandwidth";//接收音频速度
        public static final String RECEIVER_MAIN_VIDEO_PRO = "received-video-codec";//接收视频协议
        public static final String RECEIVER_MAIN_VIDEO_BANDWIDTH = "received-video-callbiteRate";//接收视频速度
        public static final String RECEIVER_MAIN_VIDEO_SPEED = "received-video-bandwidth";//接收视频速度
        public static final String RECEIVER_MAIN_VIDEO_RATIO = "received-video-resolution";//接收视频分辨率
        public static final String RECEIVER_MAIN_VIDEO_FRAME = "received-fps";//接收视频帧数
        public static final String RECEIVER_FLOW_PRO = "received-assi-video-codec";//接收双流协议
        public static final String RECEIVER_FLOW_BANDWIDTH = "received-assi-callbiteRate";//接收双流速度
        public static final String RECEIVER_FLOW_SPEED = "received-assi-video-bandwidth";//接收双流速度
        public static final String RECEIVER_FLOW_RATIO = "received-assi-video-resolution";//接收双流分辨率
        public static final String RECEIVER_FLOW_FRAME = "received-assi-fps";//接收双流帧数
        public static final String RECEIVER_BANDWIDTH = "received-callbiteRate";//接收总速度
        public static final String RECEIVER_CRYPTO = "received-media-is-crypto-secured";//接收数据加密方式
        public static final String RECEIVER_PACKET_LOSS = "lost-packets";//接收丢包率
        public static final String RECEIVER_SHAKE = "received-jitter";//接收抖动率

        public static final String SEND_AUDIO_PRO = "transmitted-audio-codec";//发送音频协议
        public static final String SEND_AUDIO_SPEED = "transmitted-audio-bandwidth";//发送音频速度
        public static final String SEND_MAIN_VIDEO_PRO = "transmitted-video-codec";//发送视频协议
        public static final String SEND_MAIN_VIDEO_BANDWIDTH = "transmitted-video-callbiteRate";//发送视频速度
        public static final String SEND_MAIN_VIDEO_SPEED = "transmitted-video-bandwidth";//发送视频速度
        public static final String SEND_MAIN_VIDEO_RATIO = "transmitted-video-resolution";//发送视频分辨率
        public static final String SEND_MAIN_VIDEO_FRAME = "transmitted-fps";//发送视频帧数
        public static final String SEND_FLOW_PRO = "transmitted-assi-video-codec";//发送双流协议
        public static final String SEND_FLOW_BANDWIDTH = "transmitted-assi-callbiteRate";//发送双流速度
        public static final String SEND_FLOW_SPEED = "transmitted-assi-video-bandwidth";//发送双流速度
        public static final String SEND_FLOW_RATIO = "transmitted-assi-video-resolution";//发送双流分辨率
        public static final String SEND_FLOW_FRAME = "transmitted-assi-fps";//发送双流帧数
        public static final String SEND_BANDWIDTH = "transmitted-callbiteRate";//发送总速度
        public static final String SEND_CRYPTO = "transmitted-media-is-crypto-secured";//发送数据加密方式
        public static final String SEND_PACKET_LOSS = "remote-lost-packets";//发送丢包率
        public static final String SEND_SHAKE = "transmitted-jitter";//发送抖动率
    }

    /**
     * TextUtils.equals accepts null, so if TERMINAL_MODE is set to null this returns false rather
     * than throwing.
     */
    public static boolean isC9() {
        return TextUtils.equals(Constants.TERMINAL_MODE, "C9");
    }

    /**
     * true: new C10 board
     */
    public static boolean isC10NewBoard = false;

    public static boolean isC7() {
        return TextUtils.equals(Constants.TERMINAL_MODE, "C7");
    }

    public static boolean isCX200() {
        return TextUtils.equals(Constants.TERMINAL_MODE, "CX200");
    }

    /**
     * Matches "C10" only and ignores isC10NewBoard, so isC10 and isNewC10 are true together only
     * when both values are set.
     */
    public static boolean isC10() {
        return TextUtils.equals(Constants.TERMINAL_MODE, "C10");
    }

    /**
     * Independent of TERMINAL_MODE; it is true only after some code sets isC10NewBoard.
     */
    public static boolean isNewC10() {
        return isC10NewBoard;
    }

    public static final String FLOW_KEY = "presentation-stream-mode";

    /**
     * bandwidth
     */
    public static String LIMIT_CALL_BANDWIDTH = "LIMIT_CALL_BANDWIDTH";
    /**
     * Like LIMIT_CALL_BANDWIDTH, this key name is non-final and can be reassigned at runtime.
     */
    public static String LIMIT_MCU = "LIMIT_MCU";

}

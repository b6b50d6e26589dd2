/*
 * Static helpers that build hashed per-operation tokens, trim call addresses of their sip:, h323:
 * and +86 prefixes, and convert between millisecond timestamps and date strings. Each token method
 * joins one name from Methods with the shared UserId, Passwd and Timestamp fields and the meet
 * suffix. It then hashes the result through encryptMD5ToString, hashTemplate and bytes2HexString.
 * The date helpers share one SimpleDateFormat per thread from getDateFormat, so a call with a new
 * pattern changes a format returned earlier on that thread.
 */
package cn.com.garvozo.gui.utils;

import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CloudConferenceUtils {
    private static final String TAG = "CloudConferenceUtils";

    public static final String Key = "";
    public static final String Identity = "";
    public static final String Meet = "meet";
    public static final String ACCESS_TOKEN = "X-ACCESS-TOKEN";

    public static final String sUserId = "userId";
    public static final String sPasswd = "passwd";
    public static final String sTimestamp = "Timestamp";
    public static final String sIdentity = "identity";
    public static final String sKey = "key";
    public static final String sToken = "token";

    /**
     * Token methods index this array by position 0 through 4, so reordering it changes which name
     * each token hashes.
     */
    public static final String[] Methods = new String[]{
            "CreateConference",
            "RemoveConference",
            "SetBoardroomSilenceState",
            "RemoveSubscriber",
            "InviteAllSubscriber"
    };

    public static String UserId = "";
    public static String Passwd = "";
    /**
     * This value is captured once when the class initializes, so every token reuses it until it is
     * reassigned.
     */
    public static String Timestamp = "" + getNowMills();

    /**
     * UserId, Passwd and Timestamp are read at call time, so each token reflects their latest
     * values. The result is the lowercase hex digest, or an empty string when hashTemplate returns
     * null.
     */
    public static String getCreateConferenceToken(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Methods[0]).append("");
        stringBuilder.append(UserId).append(Passwd).append(Timestamp).append(Meet);
        String token = CloudConferenceUtils.encryptMD5ToString(stringBuilder.toString(), "");
        return token;
    }

    /**
     * This is identical to getCreateConferenceToken except that it uses Methods[1]; the next three
     * methods differ in the same way, with indexes 2, 3 and 4.
     */
    public static String getRemoveConferenceToken(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Methods[1]).append("");
        stringBuilder.append(UserId).append(Passwd).append(Timestamp).append(Meet);
        String token = CloudConferenceUtils.encryptMD5ToString(stringBuilder.toString(), "");
        return token;
    }

    public static String getSetBoardroomSilenceStateToken(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Methods[2]).append("");
        stringBuilder.append(UserId).append(Passwd).append(Timestamp).append(Meet);
        String token = CloudConferenceUtils.encryptMD5ToString(stringBuilder.toString(), "");
        return token;
    }

    public static String getRemoveSubscriber(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Methods[3]).append("");
        stringBuilder.append(UserId).append(Passwd).append(Timestamp).append(Meet);
        String token = CloudConferenceUtils.encryptMD5ToString(stringBuilder.toString(), "");
        return token;
    }

    public static String getInviteAllSubscriber(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Methods[4]).append("");
        stringBuilder.append(UserId).append(Passwd).append(Timestamp).append(Meet);
        String token = CloudConferenceUtils.encryptMD5ToString(stringBuilder.toString(), "");
        return token;
    }

    /**
     * Returns the five characters at offsets 11 through 15, since the inner substring has length
     * 11 whenever it succeeds. For example, "abcdefghijk12345xyz" gives "12345". Input shorter
     * than 16 characters throws StringIndexOutOfBoundsException, and null throws
     * NullPointerException.
     */
    public static String subStr(String str) {
        if(!str.isEmpty()){
            String str2 = str.substring(str.substring(0, 11).length(), str.length());
            Log.e(TAG, "str2 :" + str2);
            String result = str2.substring(0, 5);
            Log.e(TAG, "result ： " + result);
            return result;
        }
        return str;
    }

    /**
     * 保留呼叫的地址
     */
    public static String SubString(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // sip:+86 must be tested before sip:, or the +86 would be kept. Each match drops the
        // prefix and everything from the first @, so "sip:+861234@host" gives "1234".
        if (url.startsWith("sip:+86")) {
            String str = url.substring(7);
            return str.split("@")[0];
        }
        if (url.startsWith("+86")) {
            String str = url.substring(3);
            return str.split("@")[0];
        }
        if (url.startsWith("h323:")) {
            String str = url.substring(5);
            return str.split("@")[0];
        }
        if (url.startsWith("sip:")) {
            String str = url.substring(4);
            return str.split("@")[0];
        }
        // Addresses that match no prefix come back unchanged, including any @ part.
        Log.e(TAG, "SubString ：" + url);
        return url;
    }
    /**
     * 去掉地址前缀
     */
    public static String removeStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Only the prefix is removed and any @ part is kept; a leading 0 loses just that one
        // character, so "0123" gives "123".
        if (str.startsWith("sip:")) {
            return str.substring(4);
        }

        if (str.startsWith("h323:")) {
            return str.substring(5);
        }
        if (str.startsWith("0")) {
            return str.substring(1);
        }

        Log.e(TAG, "removeStr ：" + str);
        return str;
    }

    public static String savePro(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Returns the scheme name, so "sip:1234@host" gives "sip" and an h323: address gives
        // "h323". Empty input or input starting with 0 gives an empty string, and anything else is
        // returned whole.
        if (str.startsWith("0")){
            return "";
        }
        if (str.startsWith("sip:")) {
            return str.substring(0, str.indexOf(":"));
        }

        if (str.startsWith("h323:")) {
            return str.substring(0, str.indexOf(":"));
        }
        Log.i(TAG, "" + str);
        return str;
    }

    /**
     * 获取当前时间的毫秒值
     */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance here.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    /**
     * 默认时间转换样式
     */
    public static SimpleDateFormat getDefaultFormat() {
        return getDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static SimpleDateFormat getDateFormat(String timeFormatStr) {
        SimpleDateFormat simpleDateFormat = SDF_THREAD_LOCAL.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(timeFormatStr, Locale.getDefault());
            SDF_THREAD_LOCAL.set(simpleDateFormat);
        } else {
            // The cached instance is re-patterned in place, so a format returned earlier on this
            // thread switches pattern too. Its locale stays the one that was current when it was
            // first created.
            simpleDateFormat.applyPattern(timeFormatStr);
        }
        return simpleDateFormat;
    }

    /**
     * 添加会议时间
     */
    public static String addDate(String meetingDate, int duration) {
        SimpleDateFormat simpleDateFormat = CloudConferenceUtils.getDefaultFormat();
        Date parse = null;
        String dateAfterDuration = "";

        try {
            // Any parse failure leaves parse null, and the method then returns an empty string.
            parse = simpleDateFormat.parse(meetingDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parse == null) {
            return dateAfterDuration;
        }

        // 会议持续时间(分钟)
        long MStime = parse.getTime();
        // duration is in minutes, so 30 adds 1,800,000 ms and moves 10:45:00 to 11:15:00. The
        // product is computed in int, so it stays exact only up to 35791 minutes.
        MStime += (duration * 60 * 1000);
        parse.setTime(MStime);	//设置为加上会议时长后的毫秒数
        System.out.println("front:" + parse);
        dateAfterDuration = simpleDateFormat.format(parse);
        return dateAfterDuration;
    }

    /**
     * 当前时间字符串
     *
     * @return 当前时间字符串
     */
    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), getDefaultFormat());
    }

    /**
     * 毫秒时间戳转指定格式日期字符串
     *
     * @param millis 毫秒时间戳
     * @param format 时间格式
     * @return 指定格式日期字符串
     */
    public static String millis2String(final long millis, final String format) {
        return millis2String(millis, getDateFormat(format));
    }

    /**
     * 毫秒时间戳转指定格式日期字符串
     *
     * @param millis 毫秒时间戳
     * @param format 时间格式
     * @return 指定格式日期字符串
     */
    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 毫秒时间戳转默认格式日期字符串
     *
     * @param millis 毫秒时间戳
     * @return 默认格式日期字符串
     */
    public static String millis2String(final long millis) {
        return millis2String(millis, getDefaultFormat());
    }

    /**
     * 日期字符串转毫秒时间戳
     * @param time 指定格式日期字符串
     * @return 毫秒时间戳
     */
    public static long string2Millis(final String time) {
        return string2Millis(time, getDefaultFormat());
    }

    /**
     * 指定格式日期字符串转毫秒时间戳
     *
     * @param time   指定格式日期字符串
     * @param format 时间格式
     * @return 毫秒时间戳
     */
    public static long string2Millis(final String time, final String format) {
        return string2Millis(time, getDateFormat(format));
    }

    /**
     * 指定格式日期字符串转毫秒时间戳
     *
     * @param time   指定格式日期字符串
     * @param format 时间格式
     * @return 毫秒时间戳
     */
    public static long string2Millis(final String time, final DateFormat format) {
        try {
            // A ParseException is logged and -1 is returned in place of a timestamp.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Bytes to hex string.
     * <p>e.g. bytes2HexString([0xAA, 0xBB, 0xCC]) returns "aabbcc"</p>
     *
     * @param bytes The bytes.
     * @return hex string
     */
    private static String bytes2HexString(final byte[] bytes) {
        if (bytes == null) return "";
        int len = bytes.length;
        if (len <= 0) return "";
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // The & 0x0f masks the sign extension of negative bytes: 0xAB shifts to 0xFA, masks to
            // 0xA and gives 'a', so the byte becomes "ab".
            ret[j++] = HEX_DIGITS[bytes[i] >> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }

    /**
     * Hash data by SHA1.
     *
     * @param data The data.
     * @return the SHA1 digest
     */
    public static byte[] encryptSHA1(final byte[] data) {
        return hashTemplate(data, "SHA-1");
    }

    /**
     * Hash data by MD5.
     *
     * @param data The data.
     * @return the MD5 digest
     */
    public static byte[] encryptMD5(final byte[] data) {
        // The call goes through hashTemplate, so null or empty data yields null.
        return hashTemplate(data, "");
    }

    /**
     * Hash data by MD5 and return the hex string.
     *
     * @param data The data.
     * @param salt Only hashed when data is null.
     * @return the MD5 hex string
     */
    public static String encryptMD5ToString(final String data, final String salt) {
        // Empty data also yields an empty string, because hashTemplate returns null for it and
        // bytes2HexString maps null to an empty string.
        if (data == null && salt == null) return "";
        if (salt == null) return bytes2HexString(encryptMD5(data.getBytes()));
        if (data == null) return bytes2HexString(encryptMD5(salt.getBytes()));
        return bytes2HexString(encryptMD5(data.getBytes()));
    }

    /**
     * Hash data with the given algorithm.
     *
     * @param data The data.
     * @param algorithm The name of algorithm.
     * @return the digest, or null if data is empty or the algorithm is unavailable
     */
    private static byte[] hashTemplate(final byte[] data, final String algorithm) {
        if (data == null || data.length <= 0) return null;
        try {
            // A new MessageDigest is created for each call, so concurrent callers share no digest
            // state.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}

package cn.com.garvozo.c9gui.utils;

/**
 * The log calls of the V3 panel and the helpers it shares; each goes to android.util.Log.
 */
public class LogTool {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    /** Level 1 is an error, 2 a warning, 3 information, 4 debug and 5 verbose. */
    public static void log(String tag, String msg, int level) {
        int priority;
        switch (level) {
            case 1:
                priority = android.util.Log.ERROR;
                break;
            case 2:
                priority = android.util.Log.WARN;
                break;
            case 3:
                priority = android.util.Log.INFO;
                break;
            case 4:
                priority = android.util.Log.DEBUG;
                break;
            default:
                priority = android.util.Log.VERBOSE;
                break;
        }
        android.util.Log.println(priority, tag, String.valueOf(msg));
    }
}

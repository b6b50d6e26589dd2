/*
 * Wraps android.util.Log in loggers that each carry a tag, a module prefix and a minimum level.
 * Each log method writes only when the logger's level is at or below that method's level. For
 * example, a logger at LEVEL_INFO prints i, w and e but drops v and d. The level constants use the
 * same numbers as android.util.Log's VERBOSE through ERROR priorities.
 */
package cn.com.garvozo.c9gui.utils;

public class  Logger {
    public final static int LEVEL_VERBOSE = 2;
    public final static int LEVEL_DEBUG = 3;
    public final static int LEVEL_INFO = 4;
    public final static int LEVEL_WARN = 5;
    public final static int LEVEL_ERROR = 6;
    /**
     * Read only when a get overload without a level is called; changing it later does not affect
     * loggers that already exist. The same holds for DEFAULT_TAG.
     */
    public static int DEFAULT_LEVEL = LEVEL_DEBUG;
    public static String DEFAULT_TAG = "";
    private final int level;
    private final String tag, module;

    private Logger(String tag, String module, int level) {
        this.tag = tag;
        this.module = module;
        this.level = level;
    }

    /**
     * Joins the module name, " - " and every argument with no separator. For example, module "Net"
     * with args ("code=", 5) gives "Net - code=5".
     */
    private String getLogText(Object[] args) {
        StringBuilder sb = new StringBuilder();
        sb.append(module).append(" - ");
        for (Object msg :
                args) {
            sb.append(msg);
        }
        return sb.toString();
    }

    public void v(Object... args) {
        if (level <= LEVEL_VERBOSE) {
            android.util.Log.v(tag, getLogText(args));
        }
    }

    public void d(Object... args) {
        if (level <= LEVEL_DEBUG) {
            android.util.Log.d(tag, getLogText(args));
        }
    }

    public void i(Object... args) {
        if (level <= LEVEL_INFO) {
            android.util.Log.i(tag, getLogText(args));
        }
    }

    public void w(Object... args) {
        if (level <= LEVEL_WARN) {
            android.util.Log.w(tag, getLogText(args));
        }
    }

    public void e(Object... args) {
        if (level <= LEVEL_ERROR) {
            android.util.Log.e(tag, getLogText(args));
        }
    }

    public static Logger get(String tag, String module, int level) {
        return new Logger(tag, module, level);
    }

    public static Logger get(String tag, String module) {
        return get(tag, module, DEFAULT_LEVEL);
    }

    public static Logger get(String module, int level) {
        return get(DEFAULT_TAG, module, level);
    }

    public static Logger get(String module) {
        return get(DEFAULT_TAG, module, DEFAULT_LEVEL);
    }

    /**
     * Uses the class's simple name as the module and the default tag; the get(Object) overloads
     * below use the runtime class of the instance.
     */
    public static <T> Logger get(Class<T> clazz) {
        return get(DEFAULT_TAG, clazz.getSimpleName(), DEFAULT_LEVEL);
    }

    public static Logger get(Object object, int level) {
        return get(object.getClass().getSimpleName(), level);
    }

    public static Logger get(Object object) {
        return get(object.getClass().getSimpleName(), DEFAULT_LEVEL);
    }
}

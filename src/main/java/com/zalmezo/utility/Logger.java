/*
 * Per-module loggers that filter messages by a minimum level and write them to Android's log. A
 * get factory builds each Logger and fills in DEFAULT_TAG and DEFAULT_LEVEL when they are not
 * given. Each of v, d, i, w and e compares the logger's level with the message level and, if
 * allowed, hands its arguments to print. print joins the module name and the arguments into one
 * string, using toString where a class overrides it and a shared serializer otherwise, then writes
 * one log entry per line.
 */
package com.zalmezo.utility;

import android.util.Log;

import com.zalmezo.utility.serializer.ObjectSerializer;
import com.zalmezo.utility.serializer.SimpleObjectSerializer;

import java.util.List;

public class Logger {
    /**
     * These values equal Android's Log priorities, so a logger's threshold and the priority passed
     * to Log.println use the same scale.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;

    /**
     * Read once at class load; each instance copies the tag and level it is given, so later
     * changes to DEFAULT_LEVEL or DEFAULT_TAG affect only loggers created afterwards.
     */
    public static int DEFAULT_LEVEL = parseLogLevel(BuildConfig.LOG_DEFAULT_LEVEL);
    public static String DEFAULT_TAG = BuildConfig.LOG_TAG;

    private static final ObjectSerializer objectSerializer = new SimpleObjectSerializer();

    private final String module;
    private final String tag;
    private final int level;

    private Logger(String tag, String module, int level) {
        this.tag = tag;
        this.module = module;
        this.level = level;
    }

    public void v(Object... texts) {
        // The logger's level is a minimum: a logger at LEVEL_INFO skips v and d but prints i, w
        // and e.
        if (level <= LEVEL_VERBOSE) {
            print(Log.VERBOSE, this.tag, module, texts);
        }
    }

    public void d(Object... texts) {
        if (level <= LEVEL_DEBUG) {
            print(Log.DEBUG, this.tag, module, texts);
        }
    }

    public void i(Object... texts) {
        if (level <= LEVEL_INFO) {
            print(Log.INFO, this.tag, module, texts);
        }
    }

    public void w(Object... texts) {
        if (level <= LEVEL_WARN) {
            print(Log.WARN, this.tag, module, texts);
        }
    }

    public void e(Object... texts) {
        if (level <= LEVEL_ERROR) {
            print(Log.ERROR, this.tag, this.module, texts);
        }
    }

    private static int parseLogLevel(String logLevelString) {
        switch (logLevelString) {
            case "v":
                return LEVEL_VERBOSE;
            case "d":
                return LEVEL_DEBUG;
            case "i":
                return LEVEL_INFO;
            case "w":
                return LEVEL_WARN;
            case "e":
                return LEVEL_ERROR;
            default:
                // Any other string, such as "x", falls back to debug.
                return LEVEL_DEBUG;
        }
    }

    private static <T> boolean hasCustomToString(Class<T> clazz) {
        // Arrays and lists always go to the serializer; primitives cannot arrive here because
        // obj.getClass() returns boxed types.
        if (clazz.isArray() || List.class.isAssignableFrom(clazz)) return false;
        if (clazz.isPrimitive() || clazz == String.class) return true;
        Class<?> definedClass = null;
        try {
            definedClass = clazz.getMethod("toString").getDeclaringClass();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        }
        // True only when a class below Object declares the public toString, as Integer does.
        return definedClass != Object.class;
    }

    private static String getLogText(String moduleName, Object[] list) {
        StringBuilder str = new StringBuilder();
        // Arguments are appended with no separator: module "Net" with ("id=", 5) gives "Net -
        // id=5".
        str.append(moduleName).append(" - ");
        for (Object obj : list) {
            if (obj == null) str.append("null");
            else if (hasCustomToString(obj.getClass())) str.append(obj);
            else str.append(objectSerializer.toString(obj));
        }
        return str.toString();
    }

    private static String[] split(String string) {
        return string.split("\n");
    }

    private static void print(int level, String tag, String module, Object[] list) {
        String text = getLogText(module, list);
        // split drops trailing empty lines, and only the first line carries the module prefix.
        String[] texts = split(text);
        for (String t : texts) {
            Log.println(level, tag, t);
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

    public static Logger get(Object object, int level) {
        return get(object.getClass().getSimpleName(), level);
    }

    public static Logger get(Object object) {
        return get(object.getClass().getSimpleName(), DEFAULT_LEVEL);
    }

    public static <T> Logger get(Class<T> clazz, int level) {
        return get(clazz.getSimpleName(), level);
    }

    public static <T> Logger get(Class<T> clazz) {
        // Unlike get(Object), this passes DEFAULT_TAG explicitly; both use the class's simple name
        // as the module.
        return get(DEFAULT_TAG, clazz.getSimpleName(), DEFAULT_LEVEL);
    }
}

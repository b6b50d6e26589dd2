package cn.com.garvozo.c9gui.utils;

/**
 * Text checks of the login form.
 */
public class StrUtils {

    /** True when the text is null or empty. */
    public static boolean isNull(String text) {
        return text == null || text.isEmpty();
    }
}

package cn.com.garvozo.c9gui.legacy.utils;

import java.util.regex.Pattern;

/**
 * Tells phone numbers from other search text: mainland mobile numbers and fixed lines.
 */
public class PhoneFormatCheckUtils {
    private static final Pattern CELL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern FIXED_PHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    public static boolean isCellPhone(String text) {
        return text != null && CELL_PHONE.matcher(text).matches();
    }

    public static boolean isFixedPhone(String text) {
        return text != null && FIXED_PHONE.matcher(text).matches();
    }
}

package cn.com.garvozo.gui.utils;

import java.util.regex.Pattern;

/**
 * Tells whether a search text is a phone number: a mobile (11 digits starting 1, optional +86) or
 * a fixed line (optional area code starting 0, then 7 or 8 digits).
 */
public class PhoneFormatCheckUtils {

    private static final Pattern CELL = Pattern.compile("^(\\+?86)?1[3-9]\\d{9}$");
    private static final Pattern FIXED = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");

    public static boolean isCellPhone(String number) {
        return number != null && CELL.matcher(number).matches();
    }

    public static boolean isFixedPhone(String number) {
        return number != null && FIXED.matcher(number).matches();
    }
}

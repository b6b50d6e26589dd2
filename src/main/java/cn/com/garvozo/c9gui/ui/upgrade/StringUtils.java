package cn.com.garvozo.c9gui.ui.upgrade;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final int MAX_VERSION_DIGITS_LEN = 5;

    public static String format(String str) {
        Pattern p = Pattern.compile("^[^/a-zA-Z0-9]*([/a-zA-Z0-9].+[/a-zA-Z0-9])[^/a-zA-Z0-9]*$");
        Matcher m = p.matcher(str);
        return m.replaceAll("$1");
    }

    public static String substitute(String src, String regex, String target) {
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(src);
        return m.replaceAll(target);
    }

    public static boolean partMatch(String text, String pattern) {
        return partMatch(text, Pattern.compile(pattern));
    }

    public static boolean partMatch(String text, Pattern pattern) {
        Matcher m = pattern.matcher(text);
        return m.find();
    }

    public static String appendPath(String path, String sub_path) {
        if(path.endsWith("/")) return (path + sub_path);
        else return (path + "/" + sub_path);
    }

    /**
     * @ Function: Compare two version string. The numbers found in each
     *             string are compared in order, e.g. "1.02.035.11.3". Each
     *             string must contain exactly MAX_VERSION_DIGITS_LEN numbers.
     * @Para: version1: version string to compare version2: compare string
     * @ Return: 0: if two string are equal 1: if version1 newer than version2
     *           2: if version1 older than version2 -1: if version1 invalid -2:
     *           if version2 invalid
     */
    public static int cmpVersion(String version1, String version2) {
        String regex = "(\\d+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(version1);
        int count = 0;
        int[] v1 = new int[MAX_VERSION_DIGITS_LEN];
        while (m.find()) {
            if (count >= MAX_VERSION_DIGITS_LEN)
                return -1;
            v1[count++] = Integer.parseInt(m.group(1));
        }
        if (count != MAX_VERSION_DIGITS_LEN)
            return -1;

        m = pattern.matcher(version2);
        count = 0;
        int[] v2 = new int[MAX_VERSION_DIGITS_LEN];
        while (m.find()) {
            if (count >= MAX_VERSION_DIGITS_LEN)
                return -2;
            v2[count++] = Integer.parseInt(m.group(1));
        }
        if (count != MAX_VERSION_DIGITS_LEN)
            return -2;

        for (count = 0; count < MAX_VERSION_DIGITS_LEN; count++) {
            if (v1[count] < v2[count])
                return 2;
            if (v1[count] > v2[count])
                return 1;
        }
        return 0;
    }
}

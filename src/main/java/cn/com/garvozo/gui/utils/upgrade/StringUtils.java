/*
 * Regex and path string helpers, plus a comparator for five-part numeric versions.
 */
package cn.com.garvozo.gui.utils.upgrade;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final int MAX_VERSION_DIGITS_LEN = 5;
    public static String format(String src) {
        // Strips leading and trailing characters other than letters, digits and '/', e.g. "
        // 'v1.2'  " becomes "v1.2"; a core of fewer than three characters cannot match, and such a
        // string comes back unchanged.
        String regex = "^[^/a-zA-Z0-9]*([/a-zA-Z0-9].+[/a-zA-Z0-9])[^/a-zA-Z0-9]*$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(src);
        return matcher.replaceAll("$1");
    }
    public static String substitute(String src, String regex, String substitution) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(src);
        return matcher.replaceAll(substitution);
    }
    public static boolean partMatch(String src, String regex)  {
        return partMatch(src, Pattern.compile(regex));
    }
    public static boolean partMatch(String src,Pattern pattern) {
        // find() succeeds if the pattern matches anywhere, not only when it matches the whole
        // string.
        return pattern.matcher(src).find();
    }
    public static String appendPath(String absPath, String subPath) {
        // E.g. "/cache" and ".apk" give "/cache/.apk"; a trailing slash is not doubled.
        return absPath.endsWith("/") ? (absPath + subPath) : (absPath + "/" + subPath);
    }

    /**
     * @return left < right: 2, left == right: 0, left > right: 1, no parsing: -1 or -2
     */
    public static int cmpVersion(final String left, final String right) {
        // Each side must contain exactly five digit runs, e.g. "1.2.3.4.5" against "1.2.4.0.0"
        // returns 2 at the third part, while "1.2.3" returns -1 on the left and a bad right side
        // returns -2.
        Pattern pattern = Pattern.compile("(\\d+)");

        Matcher matcher = pattern.matcher(left);
        int[] ver = new int[MAX_VERSION_DIGITS_LEN];
        int n = 0;
        while (matcher.find()) {
            if (n >= ver.length) return -1;
            ver[n] = Integer.parseInt(matcher.group(1));
            n++;
        }
        if (n != ver.length) return -1;

        matcher = pattern.matcher(right);
        int[] verXML = new int[MAX_VERSION_DIGITS_LEN];
        n = 0;
        while (matcher.find()) {
            if (n >= verXML.length) return -2;
            verXML[n] = Integer.parseInt(matcher.group(1));
            n++;
        }
        if (n != verXML.length) return -2;

        int ret = 0;
        // Compares part by part from the first, and the first differing part decides.
        for (int i = 0; i < MAX_VERSION_DIGITS_LEN; i++) {
            if (ver[i] < verXML[i]) {
                ret = 2;
                break;
            } else if (ver[i] > verXML[i]) {
                ret = 1;
                break;
            }
        }
        return ret;
    }

}

package cn.com.garvozo.gui.utils;

public class StrUtils {
    /**
     * convert cn to unicode
     */
    public static String cnToUnicode(String cn1) {
        char[] utfBytes = cn1.toCharArray();
        String unicodeBytes = "";
        for (int i = 0; i < utfBytes.length; i++) {
            String hexB = Integer.toString(utfBytes[i], 16);//返回字符参数的字符串表示形式。
            unicodeBytes = unicodeBytes + "\\u" + "0000".substring(hexB.length()) + hexB;
        }
        return unicodeBytes;
    }
}

/*
 * Classifies video NAL units by their first header byte and finds byte patterns, such as the start
 * codes marker0 and marker1, inside a buffer. getNalType extracts the type field for H.264 or
 * H.265, and isSPS, isPPS and isIDR compare that field with the constant for the chosen codec.
 */
package cn.com.garvozo.c9gui.utils;

public class H264Util {
    public static final int H264_NAL_IDR = 5;
    public static final int H264_NAL_SPS = 7;
    public static final int H264_NAL_PPS = 8;

    public static final int H265_NAL_IDR = 19;
    public static final int H265_NAL_SPS = 33;
    public static final int H265_NAL_PPS = 34;


    public static final byte[] marker0 = {0, 0, 0, 1};
    public static final byte[] marker1 = {0, 0, 1};


    public static boolean isSPS(boolean h264, byte head) {
        int type = getNalType(h264, head);
        if (h264){
            return type == H264_NAL_SPS;
        }
        return type == H265_NAL_SPS;
    }

    public static boolean isPPS(boolean h264, byte head) {
        int type = getNalType(h264, head);
        if (h264){
            return type == H264_NAL_PPS;
        }
        return type == H265_NAL_PPS;
    }

    public static boolean isIDR(boolean h264, byte head) {
        int type = getNalType(h264, head);
        if (h264){
            return type == H264_NAL_IDR;
        }
        return type == H265_NAL_IDR;
    }

    /**
     * KMP 查找 pattern 在 data 中从 position 起首次出现的位置，未找到返回 -1
     */
    public static int KMPMatch(byte[] pattern, byte[] data, int position) {
        // The pattern must be non-empty, because an empty one makes computeLspTable write past its
        // zero-length array. For marker0 the table is [0,1,2,0].
        int[] lsp = computeLspTable(pattern);
        int j = 0;
        for (int i = position; i < data.length; i++) {
            // On a mismatch j falls back to the longest border instead of restarting. With data
            // 0,0,0,0,1 and marker0, the mismatch at index 3 sets j to 2, the match then completes
            // at index 4, and the method returns 1.
            while (j > 0 && data[i] != pattern[j]) {
                j = lsp[j - 1]; //pattern 移动的位数
            }
            if (data[i] == pattern[j]) {
                j++; //如果字符相同，则移动的位数加一
            }
            if (j == pattern.length) {  //找到匹配模式串了
                return i - (j - 1);
            }
        }
        return -1;
    }

    private static int[] computeLspTable(byte[] ps) {
        int[] lsp = new int[ps.length];
        lsp[0] = 0;  //模式串的第一个字符的最大前缀和后缀的长度为0
        for (int i = 1; i < ps.length; i++) {
            int j = lsp[i - 1];  //j表示前i个字符的最大相同前缀和后缀的长度，最长前缀长度
            while (j > 0 && ps[i] != ps[j]) {
                j = lsp[j - 1];
            }
            if (ps[i] == ps[j]) {
                j++;
            }
            lsp[i] = j;
        }
        return lsp;
    }

    public static int getNalType(boolean h264 , byte head) {
        if (h264) {
            // H.264 keeps the type in the low five bits, so 0x67 gives 7 (SPS).
            return (head & 0xFF) & 0x1F;
        }
        // H.265 keeps the type in bits 1 to 6, so 0x42 gives 66 >> 1 = 33 (SPS).
        return ((head & 0xFF) & 0x7E) >> 1;
    }
}

/*
 * Decodes a Base64 image string into a Bitmap and turns a string into its lowercase hex MD5
 * digest. Hashing runs from encryptMD5ToString to encryptMD5, then hashTemplate, then
 * bytes2HexString. Empty input or a missing algorithm gives "" rather than an exception, and a bad
 * image string gives a null bitmap.
 */
package com.zalmezo.agroa_rtm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtil {

    /**
     * base64码转换为bitmap
     */
    public static Bitmap StringToBitmap(String BitmapString){
        Bitmap bitmap = null;
        try{
            // Only the segment after the first comma is decoded, which skips a data-URI header.
            // With no comma, index 1 throws; that case, a null string and bad Base64 are all
            // caught here and return null.
            byte[] imgBytes = Base64.decode(BitmapString.split(",")[1], Base64.DEFAULT);
            bitmap= BitmapFactory.decodeByteArray(imgBytes,0,imgBytes.length);
        }catch(Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 加密MD5
     */
    public static String encryptMD5ToString(final String data) {
        return bytes2HexString(encryptMD5(data.getBytes()));
    }

    /**
     * 计算消息摘要
     *
     * @param data      要加密的数据
     * @param algorithm 加密的algorithm
     * @return 加密后的bytes
     */
    private static byte[] hashTemplate(final byte[] data, final String algorithm) {
        if (data == null || data.length <= 0) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密 MD5
     *
     * @param data 要加密的数据
     * @return 加密后的bytes
     */
    private static byte[] encryptMD5(final byte[] data) {
        return hashTemplate(data, "MD5");
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 字节数组
     * @return 16进制小写字符串
     */
    private static String bytes2HexString(final byte[] bytes) {
        if (bytes == null) return "";
        int len = bytes.length;
        if (len <= 0) return "";
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // The mask undoes sign extension: byte -91 (0xA5) >> 4 is -6, and & 0x0f gives 10,
            // which is 'a'; -91 & 0x0f gives 5, which is '5'.
            ret[j++] = HEX_DIGITS[bytes[i] >> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(ret);
    }
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}

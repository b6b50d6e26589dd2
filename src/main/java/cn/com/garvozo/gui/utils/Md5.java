package cn.com.garvozo.gui.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lowercase hex: MD5 of a password or a cache file's url, SHA-1 for the keys the
 * account screens send.
 */
public class Md5 {

    public static String caseByMd5(String text) {
        return digest("MD5", text);
    }

    /** The cache file name for a url. */
    public static String encode(String url) {
        return caseByMd5(url);
    }

    public static String encryptToSHA(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

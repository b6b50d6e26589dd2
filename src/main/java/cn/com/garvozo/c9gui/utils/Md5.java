package cn.com.garvozo.c9gui.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lower-case hex: MD5 of a provisioning password or of a cached file's URL, SHA-1 of
 * the key that the SIP configuration look-ups send.
 */
public class Md5 {

    public static String caseByMd5(String text) {
        return digest("MD5", text);
    }

    public static String encode(String text) {
        return digest("MD5", text);
    }

    public static String encryptToSHA(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Builds HTTP Basic Authorization header values from a username and password, either passed
 * directly or stored once with initBasic.
 */
package cn.com.garvozo.gui.request;

import java.io.UnsupportedEncodingException;

import okio.ByteString;

public class BaseEncryption {
    private static volatile BaseEncryption mInstance;
    /**
     * Credentials are static, so every instance, including those made by init(), shares the last
     * values set by initBasic.
     */
    private static String userName = "";
    private static String passWord = "";

    public static BaseEncryption getInstance() {
        if (mInstance == null) {
            synchronized (BaseEncryption.class) {
                if (mInstance == null) {
                    mInstance = new BaseEncryption();
                }
            }
        }
        return mInstance;
    }

    public static BaseEncryption init() {
        return new BaseEncryption();
    }

    public void initBasic(String name, String pass) {
        userName = name;
        passWord = pass;
    }

    public String getStringBasic(){
        return getBasic(userName, passWord);
    }

    /**
     * Returns an auth value for an HTTP Authorization header for the specified username and
     * password.
     */
    public static String getBasic(String userName, String password) {
        try {
            String usernameAndPassword = userName + ":" + password;
            // ISO-8859-1 is a charset every Java runtime must support, so the catch below cannot
            // fire in practice; for user a and password b the bytes 61 3A 62 encode to YTpi,
            // giving Basic YTpi.
            byte[] bytes = usernameAndPassword.getBytes("ISO-8859-1");
            String checksum = ByteString.of(bytes).base64();
            return "Basic " + checksum;
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError();
        }
    }
}

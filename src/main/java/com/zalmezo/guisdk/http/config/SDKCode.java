/*
 * Holds result codes and map key names. Error codes are String values "1" to "4" but success is
 * int 0, so any comparison must convert between the types.
 */
package com.zalmezo.guisdk.http.config;

public class SDKCode {

    public final static String CODENOTOBJECT = "1";//对象不存在

    public final static String CODENOTSUPPORT = "2";//不支持

    public final static String CODEACTIONDISBLED = "3";//操作被禁止

    public final static String CODEPINVALID = "4";//PIN码无效

    public static final int CODESUCCESS = 0;//成功

    public static final String ADDRESSIP = "addressIP";
    public static final String ADDRESSMAC = "addressMac";

    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

}

package cn.com.garvozo.c9gui.legacy;

import com.zalmezo.conf.vTouchConfig;

/**
 * The base of every legacy request URL: the terminal the panel logged in to. LoginActivity sets it
 * from the host and port the login stored; until then it is the terminal's default address.
 */
public class API {
    public static String IP = "http://" + vTouchConfig.DEFAULT_PLATFORM_HOST + ":" + vTouchConfig.DEFAULT_PLATFORM_PORT;
}

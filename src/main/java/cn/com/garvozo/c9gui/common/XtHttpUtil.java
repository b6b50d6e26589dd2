package cn.com.garvozo.c9gui.common;

/**
 * The URLs of the terminal's local service that the old GUI calls.
 */
public class XtHttpUtil {

    public static final String HOST = "http://127.0.0.1:8080";

    public static final String KEEPALIVE = HOST + "/api/v1/keepalive/";
    public static final String SET_SERIAL = HOST + "/api/v1/sysinfo/set/";
}

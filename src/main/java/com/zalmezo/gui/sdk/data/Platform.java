package com.zalmezo.gui.sdk.data;

/**
 * 终端所使用的设备平台
 */
public class Platform {
    /**
     * MCU(帕拉迪斯)
     */
    public static final String PARADISE = "paradise";

    /**
     * 蚁邻
     */
    public static final String VILIN = "vilin";

    /**
     * 本地
     */
    public static final String LOCAL = "local";

    /**
     * 其它
     */
    public static final String OTHER = "other";
}

package com.zalmezo.device.legacy;

/**
 * <p>设备底层实现的统一接口</p>
 */
public interface IDevice {

    /**
     * 获取当前设置的网络配置信息实体
     * @return null或者 网络配置信息实体。
     */
    IpConfigInfo getIfConfig();

    /**
     * 根据给定的网络配置，进行网络配置。
     *
     * @param config 网络配置信息实体
     */
    void configNetwork(IpConfigInfo config);

    /**
     * 判断当前地址获取方式是否为dhcp
     * @return true表示dhcp，false表示静态配置
     */
    boolean isDHCP();

    /**
     * 重启设备
     */
    void reboot();

    /**
     * 关闭设备电源
     */
    void powerOff();

    /**
     * 休眠设备
     */
    void standBy();

    /**
     * 唤醒设备
     */
    void wakeUp();

    /**
     * 获取设备型号
     * @return 设备型号
     */
     String getModel();

    /**
     * 设置当前设备的代理
     * @param config 代理实体
     */
     void configProxy(ProxyInfo config);

    /**
     * 获取当前设备的代理
     * @return 代理实体
     */
     ProxyInfo getProxyInfo();

    /**
     * 获取设备型号资源。
     */
    int getDeviceName();


    /**
     * 获取设备图片资源
     */
    int getDevicePhoto();

    /**
     * 当前应用是否需要透明背景
     */
    boolean needGUITransparent();

    /**
     * 当前设备是否支持ipv6
     */
    boolean supportIvp6();

}

package com.zalmezo.device.legacy;

import com.zalmezo.device.net.ProxyConfig;

/**
 * The legacy devices' name for a proxy setting: host and port, and whether it is on.
 */
public class ProxyInfo extends ProxyConfig {

    public ProxyInfo(String ip, int port) {
        super(ip, port);
    }
}

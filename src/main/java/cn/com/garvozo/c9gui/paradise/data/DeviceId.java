/*
 * Holds one client id in a public field set by the constructor.
 */
package cn.com.garvozo.c9gui.paradise.data;

public class DeviceId {

    public String clientId;

    public DeviceId(String clientId) {
        this.clientId = clientId;
    }
}

/*
 * Stand-in for the Android 4 vendor API android.net.ethernet.EthernetDevInfo (the ethernet settings
 * of the terminal's system image), which no served package holds: a plain holder of the values the
 * app reads and writes.
 */
package android.net.ethernet;

public class EthernetDevInfo {
    private String connectMode;
    private String ipAddress;
    private String dnsAddr;
    private String netMask;
    private String routeAddr;

    public String getConnectMode() {
        return connectMode;
    }

    public void setConnectMode(String connectMode) {
        this.connectMode = connectMode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDnsAddr() {
        return dnsAddr;
    }

    public void setDnsAddr(String dnsAddr) {
        this.dnsAddr = dnsAddr;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getRouteAddr() {
        return routeAddr;
    }

    public void setRouteAddr(String routeAddr) {
        this.routeAddr = routeAddr;
    }
}

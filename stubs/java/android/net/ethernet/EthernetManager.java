/*
 * Stand-in for the Android 4 vendor API android.net.ethernet.EthernetManager (the "ethernet" system
 * service of the terminal's system image), which no served package holds and these machines lack:
 * it keeps the settings it is given and hands them back. Nothing registers it as a system service.
 */
package android.net.ethernet;

public class EthernetManager {
    private EthernetDevInfo savedConfig = new EthernetDevInfo();

    /** Applies new ethernet settings. */
    public void updateDevInfo(EthernetDevInfo info) {
        savedConfig = info;
    }

    /** The settings last applied. */
    public EthernetDevInfo getSavedConfig() {
        return savedConfig;
    }
}

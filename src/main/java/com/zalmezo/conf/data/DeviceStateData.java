/*
 * Holds two private flags, each with a getter and a setter. With no annotations, Gson uses the
 * field names isUbuntuOn and isMCUOn as keys.
 */
package com.zalmezo.conf.data;

public class DeviceStateData extends Data {
    private boolean isUbuntuOn = false;
    private boolean isMCUOn = false;

    public boolean isUbuntuOn() {
        return isUbuntuOn;
    }

    public void setUbuntuOn(boolean ubuntuOn) {
        isUbuntuOn = ubuntuOn;
    }

    public boolean isMCUOn() {
        return isMCUOn;
    }

    public void setMCUOn(boolean MCUOn) {
        isMCUOn = MCUOn;
    }
}

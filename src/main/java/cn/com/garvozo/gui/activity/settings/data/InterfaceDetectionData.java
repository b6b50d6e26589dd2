/*
 * Receives the interface-detection reply, with Gson filling the fields from the JSON keys named in
 * @SerializedName. Most ports have a "_need" Boolean and a status string. The is…Connected helpers
 * compare only the status with Status.CONNECTED and never consult the "_need" flags. For example,
 * {"IvHDMIout1":"connected"} makes isHdmiOut1Connected true even when IvHDMIout1_need is absent.
 */
package cn.com.garvozo.gui.activity.settings.data;

import com.google.gson.annotations.SerializedName;

public class InterfaceDetectionData {
    @SerializedName("IvHDMIin1_need")
    public Boolean hasHdmiIn1;

    @SerializedName("IvHDMIin1")
    public String hdmiIn1Status;

    @SerializedName("ivDVIin_need")
    public Boolean hasDviIn;

    @SerializedName("ivDVIin")
    public String dviInStatus; // connected || disconnected

    /**
     * Gson builds this class through its no-arg constructor, so an absent key leaves these two
     * initial values (false and ""). Absent keys leave the other Boolean and String fields null.
     */
    @SerializedName("ivLinein_need")
    public Boolean hasLineIn=false;

    @SerializedName("ivLinein")
    public String lineInStatus="";

    @SerializedName("IvHDMIout1_need")
    public Boolean hasHdmiOut1;

    @SerializedName("IvHDMIout1")
    public String hdmiOut1Status;

    @SerializedName("IvHDMIout2_need")
    public Boolean hasHdmiOut2;

    @SerializedName("IvHDMIout2")
    public String hdmiOut2Status;

    @SerializedName("IvMicState_need")
    public Boolean hasMic;

    @SerializedName("IvMicState")
    public String micStatus;

    /**
     * Read by isUsbIn. Its boxed result is never null, because it wraps the primitive from
     * isConnected.
     */
    @SerializedName("UsbCamera2.0")
    public String usbStatus;

    /**
     * Status strings this class compares against. Only CONNECTED makes a helper return true.
     */
    public static class Status {
        public static final String CONNECTED = "connected";
        public static final String DISCONNECTEd = "disconnected";
        public static final String UNKNOWN = "unknown";
    }

    /**
     * A null status, which happens when the key is absent from the JSON, gives false, as do
     * "disconnected" and "unknown".
     */
    public boolean isConnected(String status) {
        return Status.CONNECTED.equals(status);
    }

    public boolean isHdmiOut1Connected() {
        return isConnected(hdmiOut1Status);
    }

    public boolean isHdmiOut2Connected() {
        return isConnected(hdmiOut2Status);
    }

    public boolean isHdmiIn1Connected() {
        return isConnected(hdmiIn1Status);
    }

    public boolean isDviInConnected() {
        return isConnected(dviInStatus);
    }

    public Boolean isUsbIn() {
        return isConnected(usbStatus);
    }
}

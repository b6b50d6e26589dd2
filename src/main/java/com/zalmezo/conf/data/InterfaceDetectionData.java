/*
 * Reports connection status for the device's video, audio and camera ports, each as a status
 * string paired with a _need Boolean from JSON. The helpers test a status against "connected"
 * only, so "disconnected", "unknown", any other text and null all give false.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class InterfaceDetectionData {
    /**
     * Key case is not uniform, for example IvHDMIout1 against ivDVIin, so each key must match the
     * sender exactly.
     */
    @SerializedName("IvHDMIout1")
    public String hdmiOut1Status;
    @SerializedName("IvHDMIout2")
    public String hdmiOut2Status;
    @SerializedName("IvHDMIin1")
    public String hdmiIn1Status;
    @SerializedName("ivDVIin")
    public String dviInStatus;
    @SerializedName("IvHDMIout1_need")
    public Boolean hasHdmiOut1;
    @SerializedName("IvHDMIout2_need")
    public Boolean hasHdmiOut2;
    @SerializedName("ivDVIin_need")
    public Boolean hasDviIn;
    @SerializedName("IvHDMIin1_need")
    public Boolean hasHdmiIn1;
    /**
     * lineInStatus and hasLineIn start as "" and false, while the other status and _need fields
     * stay null when their keys are absent.
     */
    @SerializedName("ivLinein")
    public String lineInStatus = "";
    @SerializedName("ivLinein_need")
    public Boolean hasLineIn = false;

    /**
     * micStatus and hasMic have no matching helper method.
     */
    @SerializedName("IvMicState")
    public String micStatus;

    @SerializedName("IvMicState_need")
    public Boolean hasMic;

    @SerializedName("UsbCamera2.0")
    public String usb2Status;
    @SerializedName("UsbCamera2.0_need")
    public Boolean hasUsb2In;

    @SerializedName("UsbCamera")
    public String usb3Status;
    @SerializedName("UsbCamera_need")
    public Boolean hasUsb3In;

    @SerializedName("hdmiin_main")
    public String hdmiinMain;
    @SerializedName("hdmiin_main_need")
    public Boolean hdmiinMainNeed;

    @SerializedName("hdmiin_assist")
    public String hdmiinAssist;
    @SerializedName("hdmiin_assist_need")
    public Boolean hdmiinAssistNeed;

    public static class Status {
        public static final String CONNECTED = "connected";
        public static final String DISCONNECTED = "disconnected";
        public static final String UNKNOWN = "unknown";
    }

    /**
     * Calls equals on the constant, so a null status returns false instead of throwing.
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

    /**
     * These four return Boolean, but the value comes from a boolean, so it is never null.
     */
    public Boolean isUsb2In() {
        return isConnected(usb2Status);
    }

    public Boolean isUsb3In() {
        return isConnected(usb3Status);
    }

    public Boolean isHdmiinMainIn() {
        return isConnected(hdmiinMain);
    }

    public Boolean isHdmiinAssistIn() {
        return isConnected(hdmiinAssist);
    }
}

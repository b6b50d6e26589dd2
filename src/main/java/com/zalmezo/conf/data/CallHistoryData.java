/*
 * Holds one call history entry bound by Gson, with helpers that classify it by callType, duration
 * and the scheme of its URI.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallHistoryData extends Data {

    public static String type() {
        return CallHistoryData.class.getSimpleName();
    }

    @SerializedName("groups")
    public List<String> groups;
    @SerializedName("bw")
    public int bandWidth;
    @SerializedName("uri")
    public String remoteUri;
    @SerializedName("start")
    public int startTime;
    public String name;
    @SerializedName("duration")
    public String duration;
    @SerializedName("call-type")
    public int callType;
    @SerializedName("end-reason")
    public String endReason;

    /**
     * CALL_FAIL has no predicate, so a callType of 2 makes both isCallIn and isCallOut return
     * false.
     */
    public static final int CALL_IN = 0;
    public static final int CALL_OUT = 1;
    public static final int CALL_FAIL = 2;

    public boolean isCallIn() {
        return callType == CALL_IN;
    }

    public boolean isCallOut() {
        return callType == CALL_OUT;
    }

    /**
     * Any non-empty duration counts as connected; a null duration throws NullPointerException.
     */
    public boolean isConnected() {
        return !duration.equals("");
    }

    /**
     * Tests the text before the first colon in order, so "sip:1000@host" gives "SIP". A URI with
     * no colon makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public String getProtocol() {
        String url = remoteUri.substring(0, remoteUri.indexOf(":"));
        if (url.contains("sip")) {
            return "SIP";
        }
        if (url.contains("h323")) {
            return "H.323";
        }
        if (url.contains("auto")) {
            return "Auto";
        }
        return "";
    }

    /**
     * Uses integer division by 1000, so 1536000 gives "1536kbps" and 999 gives "0kbps".
     */
    public String getBandwidthKbps() {
        return (bandWidth / 1000) + "kbps";
    }
}

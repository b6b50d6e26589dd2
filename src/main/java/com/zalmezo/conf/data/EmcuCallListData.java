/*
 * One call list row that sorts connected rows first. The constructor sets callState to "", so a
 * missing calling_state key does not leave it null.
 */
package com.zalmezo.conf.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmcuCallListData implements Serializable, Comparable<EmcuCallListData> {

    public String id;
    public String name;
    public String uri;
    @SerializedName("calling_state")
    public String callState;
    public int rate;
    @SerializedName("audiodec-muted")
    public Boolean isInMute;
    @SerializedName("audioenc-muted")
    public Boolean isOutMute;
    public String protoPrefix;
    @SerializedName("large-frame")
    public Boolean isLargeFrame;

    public EmcuCallListData() {
        callState = "";
    }

    public String getCallState() {
        return callState;
    }

    /**
     * A null argument gives 0, and "Connected" sorts before anything else. Other states sort in
     * reverse string order, so "Ringing" comes before "Calling". The last step calls compareTo on
     * the argument's state, which must be non-null.
     */
    @Override
    public int compareTo(EmcuCallListData emcuCallListData) {
        if (emcuCallListData == null) {
            return 0;
        }
        if (TextUtils.equals(getCallState(), "Connected")
                && !TextUtils.equals(emcuCallListData.getCallState(), "Connected")
        ) {
            return -1;
        }
        if (!TextUtils.equals(getCallState(), "Connected")
                && TextUtils.equals(emcuCallListData.getCallState(), "Connected")) {
            return 1;
        }
        return emcuCallListData.getCallState().compareTo(this.getCallState());
    }
}

/*
 * Pairs a call status string with its CallInfo. A default instance reads as cleared with no call
 * info, and isCalling is true only for the established status.
 */
package com.zalmezo.gui.sdk.data;

import com.zalmezo.conf.data.CallInfo;

public class CallStatus {
    public CallInfo callInfo;
    public String status;

    public CallStatus(String status, CallInfo info) {
        this.status = status;
        this.callInfo = info;
    }

    public CallStatus() {
        this.status = "cleared_call";
    }

    public boolean isCalling() {
        return this.status.equals("established_call");
    }
}

/*
 * One update message: action, stat and val as state and progress (0 if absent), msg, and nullable
 * isContinue (from the booleans key) and pause.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class OtaCommand {
    public String action;

    @SerializedName("stat")
    public int state = 0;
    @SerializedName("val")
    public int progress = 0;
    public String msg;

    @SerializedName("booleans")
    public Boolean isContinue;

    public Boolean pause = null;
}

/*
 * One entry of a call list read from JSON. conferenceNum starts as "", so a missing confid key
 * leaves an empty string, not null.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class CallListData extends Data {
    public String id;
    public String name;
    public String uri;
    @SerializedName("calling_state")
    public String callingState;
    public int rate;
    @SerializedName("confid")
    public String conferenceNum = "";
    public String protoPrefix;
}

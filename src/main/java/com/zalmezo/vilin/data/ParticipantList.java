/*
 * Gson-mapped roster of a conference: the total and entered counts, the per-device list, and the
 * host device as a separate entry.
 */
package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParticipantList {

    @SerializedName("user_total")
    public Integer count;

    @SerializedName("enter_user_total")
    public Integer onlineCount;

    @SerializedName("user_list")
    public List<ParticipantInfo> infoList;

    @SerializedName("meeting_device_host")
    public ParticipantInfo hostInfo;

}

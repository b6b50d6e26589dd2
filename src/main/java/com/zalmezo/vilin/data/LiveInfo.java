package com.zalmezo.vilin.data;

import com.google.gson.annotations.SerializedName;

/**
 * A live broadcast: times are "yyyy-MM-dd HH:mm:ss"; type is WAITING, RUNNING or ENDED.
 */
public class LiveInfo {
    @SerializedName("live_id")
    public String id;
    @SerializedName("live_name")
    public String name;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("type")
    public String type;
    @SerializedName("status")
    public String status;
}

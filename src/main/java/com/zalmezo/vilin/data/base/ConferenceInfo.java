/*
 * Gson-mapped conference summary. Its status and mode are plain strings that match the String
 * constants in ConferenceBase.Status and ConferenceBase.Mode. The start and end times stay
 * unparsed strings.
 */
package com.zalmezo.vilin.data.base;

import com.google.gson.annotations.SerializedName;

public class ConferenceInfo extends ConferenceBase {

    @SerializedName("meeting_id")
    public String id;

    @SerializedName("meeting_theme")
    public String theme;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("meeting_length")
    public Integer length;

    @SerializedName("meeting_starttime")
    public String startTime;

    @SerializedName("meeting_endtime")
    public String endTime;

    @SerializedName("meeting_status")
    public String status;

    @SerializedName("meeting_mode")
    public String mode;

    /**
     * The Boolean and Integer fields are boxed, so each one is null when its key is absent from
     * the JSON.
     */
    @SerializedName("meeting_iflive")
    public Boolean hasStreaming;

    @SerializedName("meeting_content")
    public String content;

    @SerializedName("meeting_ifcollected")
    public Boolean isCollected;

}

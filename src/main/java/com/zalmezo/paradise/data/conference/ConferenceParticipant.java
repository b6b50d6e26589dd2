/*
 * Paged participant reply. Its page, size, total and records fields are private and have no
 * accessors, so only this class or reflection, such as Gson's, can read or write them.
 */
package com.zalmezo.paradise.data.conference;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceParticipant {

    @SerializedName("page")
    private Integer page;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;
    @SerializedName("records")
    private List<RecordsDTO> records;

    /**
     * One participant row. Its sn value arrives under the capitalized key Sn, and the Integer
     * fields stay null when their keys are absent.
     */
    public static class RecordsDTO {

        @SerializedName("attendType")
        private Integer attendType;
        @SerializedName("deptId")
        private Integer deptId;
        @SerializedName("id")
        private String id;
        @SerializedName("terminalId")
        private Integer terminalId;
        @SerializedName("name")
        private String name;
        @SerializedName("userId")
        private String userId;
        @SerializedName("isMasterAttendee")
        private Integer isMasterAttendee;
        @SerializedName("meetingStatus")
        private Integer meetingStatus;

        @SerializedName("Sn")
        private String sn;
        @SerializedName("ip")
        private String ip;
        @SerializedName("terminalType")
        private Integer terminalType;
    }
}

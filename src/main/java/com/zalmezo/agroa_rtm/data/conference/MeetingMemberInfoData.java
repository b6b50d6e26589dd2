package com.zalmezo.agroa_rtm.data.conference;

import com.google.gson.JsonObject;

public class MeetingMemberInfoData {
    public Integer audioStatus;
    public String departmentId;
    public Integer firstJoinTimestamp;
    public Integer joinMethod;
    public Integer lastLeaveTimestamp;
    public Integer latestJoinTimestamp;
    public String mobile;
    public Integer shareScreeStatus;
    public Integer userStatus;
    public String userName;
    public String userRole;
    public String userUniqueId;
    public Integer videoStatus;
    /**
     * A Gson JsonObject, so Gson keeps the reply's param fields; defaults to null when unset.
     */
    public JsonObject param = null;
}

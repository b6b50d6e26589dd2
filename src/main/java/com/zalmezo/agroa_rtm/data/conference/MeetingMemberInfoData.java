package com.zalmezo.agroa_rtm.data.conference;

import org.json.JSONObject;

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
     * An org.json JSONObject, not a Gson type; defaults to null when unset.
     */
    public JSONObject param = null;
}

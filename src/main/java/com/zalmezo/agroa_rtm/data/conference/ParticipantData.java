/*
 * One participant in a meeting-creation request or in meeting and invitation replies, with a
 * toString that those lists print through.
 */
package com.zalmezo.agroa_rtm.data.conference;

/**
 * 与会人员接口 -- 创建会议
 */
public class ParticipantData {
    public String departmentId;
    public String mobile;
    public String userName;
    public String userUniqueId;

    /**
     * Leaves mobile and departmentId null; neither constructor sets departmentId.
     */
    public ParticipantData(String userName, String userUniqueId) {
        this.userName = userName;
        this.userUniqueId = userUniqueId;
    }

    public ParticipantData(String userName, String userUniqueId, String mobile) {
        this.userName = userName;
        this.userUniqueId = userUniqueId;
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        // Every field is quoted, so unset ones print as 'null', e.g. departmentId='null'.
        return "ParticipantData{" +
                "departmentId='" + departmentId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                ", userUniqueId='" + userUniqueId + '\'' +
                '}';
    }
}

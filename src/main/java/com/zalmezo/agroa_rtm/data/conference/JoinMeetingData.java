/*
 * Request body for joining a meeting with camera, microphone, join-method, password and nickname
 * settings.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class JoinMeetingData {
    public Integer autoTurnCamera;
    public Integer autoTurnFair;
    public Integer joinMethod;
    public Integer microphoneStatus;
    /**
     * The constructor always overwrites this empty-string default, so passing null leaves the
     * password null rather than empty.
     */
    public String meetingPwd = "";
    public String nickName;
    public String roomNum;

    public JoinMeetingData(Integer autoTurnCamera, Integer autoTurnFair, Integer joinMethod, Integer microphoneStatus, String meetingPwd, String nickName, String roomNum) {
        this.autoTurnCamera = autoTurnCamera;
        this.autoTurnFair = autoTurnFair;
        this.joinMethod = joinMethod;
        this.microphoneStatus = microphoneStatus;
        this.meetingPwd = meetingPwd;
        this.nickName = nickName;
        this.roomNum = roomNum;
    }
}

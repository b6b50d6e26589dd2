/*
 * Records whether joining succeeded together with that room's number.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class JoinFeedBackData {
    public boolean joinSuccess;
    public String roomNum;

    public JoinFeedBackData(boolean joinSuccess, String roomNum) {
        this.joinSuccess = joinSuccess;
        this.roomNum = roomNum;
    }
}

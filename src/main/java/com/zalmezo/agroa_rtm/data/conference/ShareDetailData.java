/*
 * Holds a single rtcToken string and no other fields.
 */
package com.zalmezo.agroa_rtm.data.conference;

public class ShareDetailData {

    public String rtcToken;

}

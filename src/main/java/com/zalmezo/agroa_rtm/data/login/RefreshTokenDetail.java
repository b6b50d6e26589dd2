/*
 * Same three fields as CloudSignalData, but without a toString override.
 */
package com.zalmezo.agroa_rtm.data.login;

public class RefreshTokenDetail {
    public String appId;
    public String rtmToken;
    public String userId;
}

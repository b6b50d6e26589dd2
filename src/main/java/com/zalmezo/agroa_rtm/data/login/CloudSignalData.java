/*
 * Holds the appId, rtmToken and userId carried in a login result. toString prints all three in
 * quotes, and a null value prints as 'null'.
 */
package com.zalmezo.agroa_rtm.data.login;

public class CloudSignalData {
    public String appId;
    public String rtmToken;
    public String userId;

    @Override
    public String toString() {
        return "CloudSignalData{" +
                "appId='" + appId + '\'' +
                ", rtmToken='" + rtmToken + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

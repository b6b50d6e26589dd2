/*
 * Holds the results of a network check: addresses plus Integer grade, jitter, delay and loss,
 * which stay null when absent. packetLoss binds to transmitted-lost-packets.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class NetworkDetectionData {
    @SerializedName("gw-to-sbc")
    public String gatewayToSbc;
    @SerializedName("gw")
    public String gateway;
    @SerializedName("ip-to-gw")
    public String ipToGateway;
    public Integer grade;
    public String sbc;
    public String ip;
    public Integer jitter;
    public Integer delay;
    @SerializedName("transmitted-lost-packets")
    public Integer packetLoss;
}

/*
 * Request body built from a device's identity, version and network details. Gson writes sipNumber
 * under the key credential, and toString lists all nine fields.
 */
package com.zalmezo.paradise.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.paradise.ParadiseConfig;

public class GetSipConfig {
    public String clientId;
    public String mac;
    public String ip;
    public String code;
    public String terminalType;
    public String versionCode;
    public String versionName;
    @SerializedName("credential")
    public String sipNumber;
    public String connectIp;

    /**
     * Prefixes terminalType with the literal "VHD ", so "X1" becomes "VHD X1". connectIp is read
     * from ParadiseConfig.getIp() once, at construction. Mind the argument order: sipNumber comes
     * before versionCode, and terminalType is last.
     */
    public GetSipConfig(String clientId, String mac, String ip, String code, String sipNumber, String versionCode, String versionName, String terminalType) {
        this.clientId = clientId;
        this.mac = mac;
        this.ip = ip;
        this.code = code;
        this.sipNumber = sipNumber;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.terminalType = "VHD " + terminalType;
        this.connectIp = ParadiseConfig.getIp();
    }

    /**
     * Sets only code; every other field stays null, including terminalType and connectIp.
     */
    public GetSipConfig(String code){
        this.code = code;
    }

    @Override
    public String toString() {
        return "GetSipConfig{" +
                "clientId='" + clientId + '\'' +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", code='" + code + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", sipNumber='" + sipNumber + '\'' +
                ", connectIp='" + connectIp + '\'' +
                '}';
    }
}

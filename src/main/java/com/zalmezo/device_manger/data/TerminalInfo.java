/*
 * Snapshot of a terminal's identity, address, versions and SIP and H.323 registration state, which
 * TerminalRequest fills and sends as JSON under the terminalInfoEscalation action. The numeric
 * status fields start at -1, so an unset value reads as unknown rather than as a real state.
 * registerAccount and sipRegisterAccount start as empty strings, so Gson still sends them when
 * unset, while strings left null are omitted. TerminalRequest holds the constants that give the
 * numeric codes their meaning.
 */
package com.zalmezo.device_manger.data;

public class TerminalInfo {
    /**
     * 终端SN
     */
    public String sn;

    /**
     * 终端mac
     */
    public String mac;

    /**
     * ip地址
     */
    public String ip;

    public String code;

    /**
     * credential
     */
    public String credential;

    /**
     * 连接状态
     */
    // ConnectionState=0：连接断开 1：连接
    public int connectStatus;

    /**
     * cmei
     */
    public String cmei;

    /**
     * 系统版本
     */
    public String systemVersion;

    /**
     * bootVersion
     */
    public String bootVersion;

    /**
     * armVersion
     */
    public String armVersion;

    /**
     * fpgaVersion
     */
    public String fpgaVersion;

    /**
     * 终端型号
     */
    public String terminalType;

    /**
     * 终端名称
     */
    public String terminalName;

    /**
     * 省份code
     */
    public String provinceCode;

    /**
     * 城市code
     */
    public String cityCode;

    /**
     * 区县code
     */
    public String countyCode;

    /**
     * 注册的类型数据
     */
    public String registerAccount = "";
    /**
     * sipRegisterAccount
     */
    public String sipRegisterAccount = "";
    /**
     * -1- 未知 0: 互动可视平台 1:终端 SIP
     */
    public int sipAccountType = -1;
    /**
     * -1- 未知 0: TCP 1:TLS 2:UDP
     */
    public int sipProtocolType = -1;
    /**
     * 当前H323登陆账号
     */
    public String h323RegisterAccount;
    /**
     * -1: 未知 0: 互动可视平台 2:终端 H323
     */
    public int h323AccountType = -1;
    /**
     * -1: 未知 0: TCP 1:TLS 2:UDP
     */
    public int h323ProtocolType = -1;

    /**
     * sipRegisterTime
     */
    public String sipRegisterTime;

    /**
     * h323RegisterTime
     */
    public String h323RegisterTime;

    /**
     * -1: 未知 1:成功 2:失败
     */
    public int isSipRegister = -1;

    /**
     * Uses the same codes as isSipRegister: -1 unknown, 1 success, 2 failure. Only uploadInfoH323
     * sets it from a caller value.
     */
    public int isH323Register = -1;

    /**
     * terminalVersion
     */
    public String terminalVersion;
    /**
     * Holds the current account kind as a TerminalRequest ACC_TYPE code. It stays -1 unless
     * uploadInfoSip is given a SIP or cloud kind, or uploadInfoH323 runs, which sets it to 2.
     */
    public int currentAccType = -1;
    /**
     * 升级失败原因
     */
    public int upgradeFailReason = 0;
    /**
     * Filled from preferences and sent in the JSON like the other fields, but left out of
     * toString.
     */
    public String adminPwd = "";

    @Override
    public String toString() {
        // Lists most fields for logging; adminPwd, currentAccType and upgradeFailReason are not
        // included.
        return "TerminalInfo{" +
                "sn='" + sn + '\'' +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", code='" + code + '\'' +
                ", credential='" + credential + '\'' +
                ", connectStatus=" + connectStatus +
                ", cmei='" + cmei + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", bootVersion='" + bootVersion + '\'' +
                ", armVersion='" + armVersion + '\'' +
                ", fpgaVersion='" + fpgaVersion + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", registerAccount='" + registerAccount + '\'' +
                ", sipRegisterAccount='" + sipRegisterAccount + '\'' +
                ", sipAccountType=" + sipAccountType +
                ", sipProtocolType=" + sipProtocolType +
                ", h323RegisterAccount='" + h323RegisterAccount + '\'' +
                ", h323AccountType=" + h323AccountType +
                ", h323ProtocolType=" + h323ProtocolType +
                ", sipRegisterTime='" + sipRegisterTime + '\'' +
                ", h323RegisterTime='" + h323RegisterTime + '\'' +
                ", isSipRegister=" + isSipRegister +
                ", isH323Register=" + isH323Register +
                ", terminalVersion='" + terminalVersion + '\'' +
                '}';
    }
}

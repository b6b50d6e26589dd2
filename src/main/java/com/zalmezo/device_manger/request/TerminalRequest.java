/*
 * Builds TerminalInfo reports and posts them under the terminalInfoEscalation action. uploadInfo
 * sends a report the caller built. The other four methods replace the terminalInfo field with a
 * new object, fill the common part from preferences, MQTT config and the terminal's IP address,
 * and then set the fields for their own case: plain status, upgrade failure, SIP registration or
 * H.323 registration. The SIP and H.323 reports are sent without a callback.
 */
package com.zalmezo.device_manger.request;

import com.zalmezo.device_manger.MqttConfig;
import com.zalmezo.device_manger.data.IdResult;
import com.zalmezo.device_manger.data.TerminalInfo;
import com.zalmezo.device_manger.utils.CommonUtils;
import com.zalmezo.device_manger.utils.Prefs;

public class TerminalRequest extends Request {
    public static final String SYSTEM_INFO = "terminalInfoEscalation";

    /**
     * Values for connectStatus; every report built inside this class uses CONNECT_STATUS_OK.
     */
    public static final int CONNECT_STATUS_FAIL = 0;
    public static final int CONNECT_STATUS_OK = 1;

    /**
     * Account kind codes written to sipAccountType, h323AccountType and currentAccType.
     */
    public static final int ACC_TYPE_UNKNOWN = -1;
    public static final int ACC_TYPE_CLOUD_VIDEO = 0;
    public static final int ACC_TYPE_SIP = 1;
    public static final int ACC_TYPE_H323 = 2;

    /**
     * SIP transport codes that uploadInfoSip maps from the lower-case strings tcp, tls and udp.
     */
    public static final int SIP_PROTOCOL_TYPE_UNKNOWN = -1;
    public static final int SIP_PROTOCOL_TYPE_TCP = 0;
    public static final int SIP_PROTOCOL_TYPE_TLS = 1;
    public static final int SIP_PROTOCOL_TYPE_UDP = 2;

    public static final int H323_PROTOCOL_TYPE_UNKNOWN = -1;
    public static final int H323_PROTOCOL_TYPE_TCP = 0;
    public static final int H323_PROTOCOL_TYPE_TLS = 1;
    public static final int H323_PROTOCOL_TYPE_UDP = 2;

    /**
     * The SIP and H.323 result groups share the same values: -1 unknown, 1 success, 2 failure.
     */
    public static final int IS_SIP_REGISTER_UNKNOWN = -1;
    public static final int IS_SIP_REGISTER_OK = 1;
    public static final int IS_SIP_REGISTER_FAIL = 2;

    public static final int IS_H323_REGISTER_UNKNOWN = -1;
    public static final int IS_H323_REGISTER_OK = 1;
    public static final int IS_H323_REGISTER_FAIL = 2;

    /**
     * Replaced with a new TerminalInfo by each builder method before it is filled and posted.
     */
    private TerminalInfo terminalInfo;


    /**
     * Sends a caller-built report unchanged. The callback gets the decoded IdResult on a 200
     * reply, or onFail otherwise.
     */
    public void uploadInfo(
            TerminalInfo terminalInfo,
            Callback<IdResult> callback
    ) {
        post(SYSTEM_INFO, gson.toJsonTree(terminalInfo), IdResult.class, callback);
    }

    /**
     * Reports a connected terminal with no registration: SIP and H.323 accounts and times are
     * empty strings and their codes are -1. The caller's callback receives the reply.
     */
    public void normalUploadInfo(
            Callback<IdResult> callback
    ) {
        log.e("normalUploadInfo");
        if(terminalInfo!=null){
            terminalInfo=null;
        }
        terminalInfo= new TerminalInfo();
        // Missing preference keys fall back to "", so these fields are sent as empty strings
        // rather than dropped.
        terminalInfo.provinceCode=Prefs.getStr("PROVINCE_CODE","");
        terminalInfo.cityCode=Prefs.getStr("CITY_CODE","");
        // The mac field is filled with the MQTT client id.
        terminalInfo.mac = MqttConfig.getClientId();
        terminalInfo.terminalType = MqttConfig.getTerminalType();
        terminalInfo.sn = Prefs.getStr("SN_CODE","");
        if(CommonUtils.getIpAddress("eth0").isEmpty()) {
            terminalInfo.ip= CommonUtils.getIpAddress("wlan0");
        }else{
            terminalInfo.ip= CommonUtils.getIpAddress("eth0");
        }
        terminalInfo.cmei=Prefs.getStr("CMEI_NUMBER","");
        terminalInfo.terminalVersion=Prefs.getStr("SYS_VERSION","");
        terminalInfo.terminalName=Prefs.getStr("TERMINAL_NAME","");
        terminalInfo.adminPwd =Prefs.getStr("ADMIN_PWD","");
        terminalInfo.connectStatus=CONNECT_STATUS_OK;

        terminalInfo.sipRegisterAccount = "";
        // -1 marks the SIP account kind as unknown.
        terminalInfo.sipAccountType = SIP_PROTOCOL_TYPE_UNKNOWN;
        terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_UNKNOWN;

        terminalInfo.h323RegisterAccount = "";
        terminalInfo.h323AccountType = H323_PROTOCOL_TYPE_UNKNOWN;
        terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_UNKNOWN;

        terminalInfo.sipRegisterTime = "";
        terminalInfo.h323RegisterTime = "";

        terminalInfo.isSipRegister = IS_SIP_REGISTER_UNKNOWN;
        terminalInfo.isH323Register = IS_SIP_REGISTER_UNKNOWN;
        // The callback hears the 200 result, another code, or a timeout after TIMEOUT
        // milliseconds.
        post(SYSTEM_INFO, gson.toJsonTree(terminalInfo), IdResult.class, callback);

    }

    /**
     * Builds the same report as normalUploadInfo and adds the given upgrade failure code.
     */
    public void uploadInfoUpgradeFail(
            int failReason,
            Callback<IdResult> callback
    ) {
        log.e("normalUploadInfo");
        if(terminalInfo!=null){
            terminalInfo=null;
        }
        terminalInfo= new TerminalInfo();
        terminalInfo.provinceCode=Prefs.getStr("PROVINCE_CODE","");
        terminalInfo.cityCode=Prefs.getStr("CITY_CODE","");
        terminalInfo.mac = MqttConfig.getClientId();
        terminalInfo.terminalType = MqttConfig.getTerminalType();
        terminalInfo.sn = Prefs.getStr("SN_CODE","");
        // Uses the same eth0-first address choice as normalUploadInfo.
        if(CommonUtils.getIpAddress("eth0").isEmpty()) {
            terminalInfo.ip= CommonUtils.getIpAddress("wlan0");
        }else{
            terminalInfo.ip= CommonUtils.getIpAddress("eth0");
        }
        terminalInfo.cmei=Prefs.getStr("CMEI_NUMBER","");
        terminalInfo.terminalVersion=Prefs.getStr("SYS_VERSION","");
        terminalInfo.terminalName=Prefs.getStr("TERMINAL_NAME","");
        terminalInfo.adminPwd =Prefs.getStr("ADMIN_PWD","");
        terminalInfo.connectStatus=CONNECT_STATUS_OK;

        terminalInfo.sipRegisterAccount = "";
        terminalInfo.sipAccountType = SIP_PROTOCOL_TYPE_UNKNOWN;
        terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_UNKNOWN;

        terminalInfo.h323RegisterAccount = "";
        terminalInfo.h323AccountType = H323_PROTOCOL_TYPE_UNKNOWN;
        terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_UNKNOWN;

        terminalInfo.sipRegisterTime = "";
        terminalInfo.h323RegisterTime = "";

        terminalInfo.isSipRegister = IS_SIP_REGISTER_UNKNOWN;
        terminalInfo.isH323Register = IS_SIP_REGISTER_UNKNOWN;
        // This is the only field that differs from normalUploadInfo; when not set it stays 0.
        terminalInfo.upgradeFailReason = failReason;
        post(SYSTEM_INFO, gson.toJsonTree(terminalInfo), IdResult.class, callback);

    }

    /**
     * Reports a SIP registration without a callback, so the send is not confirmed.
     */
    public void uploadInfoSip(
            String registerAccount,
            int accountType,
            String sipRegisterTime,
            String protocolType,
            int isSipRegister
    ) {
        log.e("uploadInfoSip");
        if(terminalInfo!=null){
            terminalInfo=null;
        }
        terminalInfo= new TerminalInfo();
        terminalInfo.provinceCode=Prefs.getStr("PROVINCE_CODE","");
        terminalInfo.cityCode=Prefs.getStr("CITY_CODE","");
        terminalInfo.mac = MqttConfig.getClientId();
        terminalInfo.terminalType = MqttConfig.getTerminalType();
        terminalInfo.sn = Prefs.getStr("SN_CODE","");
        if(CommonUtils.getIpAddress("eth0").isEmpty()) {
            terminalInfo.ip= CommonUtils.getIpAddress("wlan0");
        }else{
            terminalInfo.ip= CommonUtils.getIpAddress("eth0");
        }
        terminalInfo.cmei=Prefs.getStr("CMEI_NUMBER","");
        terminalInfo.terminalVersion=Prefs.getStr("SYS_VERSION","");
        terminalInfo.terminalName=Prefs.getStr("TERMINAL_NAME","");
        terminalInfo.adminPwd =Prefs.getStr("ADMIN_PWD","");
        terminalInfo.connectStatus=CONNECT_STATUS_OK;

        terminalInfo.sipRegisterAccount = registerAccount;
        terminalInfo.sipAccountType = accountType;
        // Only the SIP and cloud kinds set currentAccType. For example, accountType 2 still goes
        // into sipAccountType but leaves currentAccType at -1.
        if(accountType==ACC_TYPE_SIP){
            terminalInfo.currentAccType = ACC_TYPE_SIP;
        }else if(accountType==ACC_TYPE_CLOUD_VIDEO){
            terminalInfo.currentAccType = ACC_TYPE_CLOUD_VIDEO;
        }
        // Null, empty or unrecognised text reports TCP. Matching is case-sensitive, so "udp" gives
        // 2 but "UDP" gives 0.
        if (protocolType == null || protocolType.isEmpty()) {
            terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_TCP;
        } else {
            switch (protocolType) {
                case "tcp":
                    terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_TCP;
                    break;

                case "tls":
                    terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_TLS;
                    break;
                case "udp":
                    terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_UDP;
                    break;
                default:
                    terminalInfo.sipProtocolType = SIP_PROTOCOL_TYPE_TCP;
                    break;
            }
        }
        // The H.323 kind is set to -1 (unknown). h323ProtocolType and isH323Register keep their -1
        // defaults, while h323RegisterAccount and h323RegisterTime stay null, which Gson omits.
        terminalInfo.h323AccountType = H323_PROTOCOL_TYPE_UNKNOWN;

        terminalInfo.sipRegisterTime = sipRegisterTime;

        // The caller's value is copied as is; the IS_SIP_REGISTER codes give its meaning.
        terminalInfo.isSipRegister = isSipRegister;

        post(SYSTEM_INFO, gson.toJsonTree(terminalInfo), IdResult.class, null);

    }
    /**
     * Reports an H.323 registration without a callback, always marking H.323 as the current
     * account kind. SIP fields keep their defaults: empty account strings and -1 codes.
     */
    public void uploadInfoH323(
            String h323RegisterAccount,
            String h323RegisterTime,
            String h323ProtocolType,
            int h323Register
    ) {
        log.e("uploadInfoH323");
        if(terminalInfo!=null){
            terminalInfo=null;
        }
        terminalInfo= new TerminalInfo();
        terminalInfo.provinceCode=Prefs.getStr("PROVINCE_CODE","");
        terminalInfo.cityCode=Prefs.getStr("CITY_CODE","");
        terminalInfo.mac = MqttConfig.getClientId();
        terminalInfo.terminalType = MqttConfig.getTerminalType();
        terminalInfo.sn = Prefs.getStr("SN_CODE","");
        // Uses the same eth0-first address choice as the other builders.
        if(CommonUtils.getIpAddress("eth0").isEmpty()) {
            terminalInfo.ip= CommonUtils.getIpAddress("wlan0");
        }else{
            terminalInfo.ip= CommonUtils.getIpAddress("eth0");
        }
        terminalInfo.cmei=Prefs.getStr("CMEI_NUMBER","");
        terminalInfo.terminalVersion=Prefs.getStr("SYS_VERSION","");
        terminalInfo.terminalName=Prefs.getStr("TERMINAL_NAME","");
        terminalInfo.adminPwd =Prefs.getStr("ADMIN_PWD","");
        terminalInfo.connectStatus=CONNECT_STATUS_OK;

        terminalInfo.h323RegisterAccount = h323RegisterAccount;
        terminalInfo.h323AccountType = ACC_TYPE_H323;
        terminalInfo.h323RegisterTime = h323RegisterTime;
        terminalInfo.currentAccType = ACC_TYPE_H323;
        // Same mapping as the SIP case: null, empty or unrecognised text gives TCP (0), and only
        // the lower-case names match.
        if(h323ProtocolType != null && !h323ProtocolType.isEmpty()) {
            switch (h323ProtocolType) {
                case "tcp":
                    terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_TCP;
                    break;

                case "tls":
                    terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_TLS;
                    break;
                case "udp":
                    terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_UDP;
                    break;
                default:
                    terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_TCP;
                    break;
            }
        }else{
            terminalInfo.h323ProtocolType = H323_PROTOCOL_TYPE_TCP;
        }

        // The caller's value is copied as is and is read using the IS_H323_REGISTER codes.
        terminalInfo.isH323Register = h323Register;

        post(SYSTEM_INFO, gson.toJsonTree(terminalInfo), IdResult.class, null);

    }
}

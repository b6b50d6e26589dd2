/*
 * Sends terminal requests through the inherited post helper. Each public method pairs a path
 * constant with a request body and the result class that the reply is parsed into, and passes the
 * caller's callback through unchanged.
 */
package com.zalmezo.paradise.request;

import com.zalmezo.paradise.data.GetSipConfig;
import com.zalmezo.paradise.data.IdResult;
import com.zalmezo.paradise.data.ModifyTerminal;
import com.zalmezo.paradise.data.RegisterResult;
import com.zalmezo.paradise.data.TerminalInfo;

public class Terminal extends Request {
    public static final String REGISTER_SIP_ACCOUNT = "sipRegister";
    public static final String MODIFY_INFO = "modifyTerminalInfo";
    public static final String SYSTEM_INFO = "terminalSysInfo";

    /**
     * Type codes kept as strings; nothing in this class reads them.
     */
    public static class Type {
        public static final String FSBC = "1100";
        public static final String FCM = "1300";
    }

    public void uploadInfo(TerminalInfo info, Callback<IdResult> callback) {
        // The body is turned into a Gson tree with the inherited gson instance before posting, and
        // the reply is parsed as an IdResult.
        post(SYSTEM_INFO, gson.toJsonTree(info), IdResult.class, callback);
    }

    public void modifyInfo(ModifyTerminal modifyTerminal, Callback<IdResult> callback) {
        post(MODIFY_INFO, gson.toJsonTree(modifyTerminal), IdResult.class, callback);
    }

    /**
     * 注册SIP账号
     *
     */
    public void registerSipAccount(GetSipConfig getSipConfig,
                                   Callback<RegisterResult> callback) {
        // Unlike the two methods above, this passes the GetSipConfig object as it is, not a
        // JsonElement tree.
        post(REGISTER_SIP_ACCOUNT, getSipConfig, RegisterResult.class, callback);
    }
}

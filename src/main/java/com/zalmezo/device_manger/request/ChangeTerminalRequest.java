/*
 * Reports terminal changes by filling a ChangeTerminalName payload and posting it under one of
 * five actions, none with a callback. Each method builds a fresh payload, so any field it does not
 * set keeps its default.
 */
package com.zalmezo.device_manger.request;

import com.zalmezo.device_manger.data.ChangeTerminalName;
import com.zalmezo.device_manger.data.IdResult;
import com.zalmezo.device_manger.utils.Prefs;

public class ChangeTerminalRequest extends Request {
    public static final String SYSTEM_INFO = "modifyTerminalInfo";
    public static final String DEL_FILE = "delFile";
    public static final String FORBIDDEN_PROTOCOL = "forbiddenRegisterType";
    public static final String INI_UPLOAD_SUCCESS = "iniUploadSuccess";
    public static final String ASY_UPGRADE_MESSAGE = "asyncUpgradeMessage";


    public void changeTName(ChangeTerminalName changeTerminalName) {
        post(SYSTEM_INFO, gson.toJsonTree(changeTerminalName), IdResult.class, null);
    }

    public void delZipFile() {
        ChangeTerminalName changeTerminalName = new ChangeTerminalName();
        // Only fileMd5 is set, to the fixed "1". The null strings are dropped by Gson, and
        // forbiddenProtocol still goes out as 0.
        changeTerminalName.fileMd5 = "1";
        post(DEL_FILE, gson.toJsonTree(changeTerminalName), IdResult.class, null);
    }

    public void uploadIniComplete() {
        ChangeTerminalName changeTerminalName = new ChangeTerminalName();
        changeTerminalName.fileMd5 = "1";
        post(INI_UPLOAD_SUCCESS, gson.toJsonTree(changeTerminalName), IdResult.class, null);
    }

    public void setProtocolForbidden(int forbidden) {
        ChangeTerminalName changeTerminalName = new ChangeTerminalName();
        // With no string fields set, the sent payload holds only this number.
        changeTerminalName.forbiddenProtocol = forbidden;
        post(FORBIDDEN_PROTOCOL, gson.toJsonTree(changeTerminalName), IdResult.class, null);
    }

    public void uploadVersion() {
        ChangeTerminalName changeTerminalName = new ChangeTerminalName();
        // Sends the stored system version as the message, or an empty string when none is saved.
        changeTerminalName.message = Prefs.getStr("SYS_VERSION", "");
        post(ASY_UPGRADE_MESSAGE, gson.toJsonTree(changeTerminalName), IdResult.class, null);
    }

}

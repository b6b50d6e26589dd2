/*
 * Sends cloud, SIP and H.323 account settings. Each method turns its data object into a JSON tree
 * and posts it under its own action with no callback. No reply is awaited, and when MQTT is
 * disconnected the send is skipped with only a log warning.
 */
package com.zalmezo.device_manger.request;

import com.zalmezo.device_manger.data.AccountCloudData;
import com.zalmezo.device_manger.data.AccountH323Data;
import com.zalmezo.device_manger.data.AccountSipData;
import com.zalmezo.device_manger.data.IdResult;

public class AccountRequest extends Request {
    public static final String REGISTER_VILIN_ACCOUNT = "registerVilinAccount";
    public static final String REGISTER_SIP_ACCOUNT = "registerSipAccount";
    public static final String REGISTER_H323_ACCOUNT = "registerH323Account";

    public void updateAccountCloud(AccountCloudData accountCloud) {
        post(REGISTER_VILIN_ACCOUNT, gson.toJsonTree(accountCloud), IdResult.class, null);
    }

    public void updateAccountSip(AccountSipData accounSip) {
        post(REGISTER_SIP_ACCOUNT, gson.toJsonTree(accounSip), IdResult.class, null);
    }

    public void updateAccountH323(AccountH323Data accounH323) {
        post(REGISTER_H323_ACCOUNT, gson.toJsonTree(accounH323), IdResult.class, null);
    }

}

/*
 * Posts call duration figures under the callDuration action with no callback, so delivery is not
 * confirmed.
 */
package com.zalmezo.device_manger.request;

import com.zalmezo.device_manger.data.CallDurationInfo;
import com.zalmezo.device_manger.data.IdResult;

public class CallRequest extends Request {
    public static final String CALL_DURATION = "callDuration";

    public void uploadCallDuration(CallDurationInfo info) {
        post(CALL_DURATION, gson.toJsonTree(info), IdResult.class, null);
    }
}

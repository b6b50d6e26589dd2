/*
 * Fetches SIP or GK registration status with a GET each, parsing both replies into the same
 * RegisterData type so callers handle them alike.
 */
package com.zalmezo.conf.request;

import com.zalmezo.conf.data.RegisterData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

public class Register extends RequestGroup {

    public final static String GET_SIP = "/api/v1/account/sip/status/get/";
    public final static String GET_GK = "/api/v1/account/gk/status/get/";

    public void getSip(Request.Callback<RegisterData> callback) {
        get(GET_SIP, null, buildCallbackForData(GET_SIP, RegisterData.class, callback));
    }

    public void getGK(Request.Callback<RegisterData> callback) {
        get(GET_GK, null, buildCallbackForData(GET_GK, RegisterData.class, callback));
    }
}

/*
 * Starts device diagnostics. getInterfaceInfo sends a hardware-info event through the message
 * passthrough endpoint, and getNetworkInfo starts detection with a plain GET. Both report only
 * success or failure.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

/**
 * 一键诊断
 */
public class Detect extends RequestGroup
{
    public static final String DETECT = "/api/v1/onekey_detect/start/";

    public void getInterfaceInfo(Request.CallbackNoData callback)
    {
        JsonObject args = new JsonObject();
        // The passthrough body names the getHardWareInfo event for the mediaservice role and
        // leaves the service and message fields empty.
        args.addProperty("event", "getHardWareInfo");
        args.addProperty("service", "");
        args.addProperty("message", "");
        args.addProperty("role", "mediaservice");
        request("POST", "/api/v1/message/passthrough/", null, null, args, callback);
    }

    public void getNetworkInfo(Request.CallbackNoData callback)
    {
        request("GET", DETECT, null, null, null, callback);
    }
}

/*
 * Sends a GET to the keep-alive path and reports only success or failure. It extends the base
 * Request class rather than RequestGroup.
 */
package com.zalmezo.conf.request;

import com.zalmezo.conf.request.base.Request;

public class KeepAlive extends Request
{
    private static final String GET = "/api/v1/keepalive/";

    public void keepAlive(com.zalmezo.utility.request.Request.CallbackNoData callback)
    {
        get(GET, null, buildCallbackForNoData(GET, callback));
    }
}

/*
 * Builds JSON bodies for the call-history endpoints and sends them. It supports a paged,
 * searchable list request, a fetch of the full list, removal of one entry by its oid, and clearing
 * the whole history. The shared list callback builder parses list results into CallHistoryData
 * items. Delete and clear report only success or failure.
 */
package com.zalmezo.conf.request;

import com.google.gson.JsonObject;
import com.zalmezo.conf.data.CallHistoryData;
import com.zalmezo.conf.request.base.RequestGroup;
import com.zalmezo.utility.request.Request;

import java.util.List;

public class CallHistory extends RequestGroup
{
    /**
     * Passing NO_PAGE (-1) as page makes buildGetBody leave out offset and length, because paging
     * is added only when page is greater than 0.
     */
    public final static int NO_PAGE = -1;

    public static final String GET = "/api/v1/history/contacts/get/";
    public static final String REMOVE = "/api/v1/history/contact/remove/";
    public static final String CLEAR = "/api/v1/history/clear/";

    protected JsonObject buildGetBody(int page, int length, String searchText)
    {
        JsonObject data = new JsonObject();

        if (searchText != null)
            data.addProperty("searchText", searchText);

        // If page or length is zero or negative, the body carries only the search text, if there
        // is any, and no paging fields.
        if (page > 0 && length > 0)
        {
            // Pages count from 1: page 3 with length 20 gives offset 40, so entries 40 to 59 are
            // requested.
            int offset = (page - 1) * length;
            data.addProperty("offset", offset);
            data.addProperty("length", length);
        }

        return data;
    }

    protected JsonObject buildGetBody(String searchText)
    {
        JsonObject data = new JsonObject();

        if (searchText != null)
            data.addProperty("searchText", searchText);

        return data;
    }

    protected JsonObject buildDeleteBody(String oid)
    {
        JsonObject data = new JsonObject();
        data.addProperty("oid", oid);
        return data;
    }

    public void get(int page, int pageSize, String searchText, Request.Callback<List<CallHistoryData>> callback)
    {
        post(GET, null, buildGetBody(page, pageSize, searchText), buildCallbackForDataList(GET, CallHistoryData.class, callback));
    }

    /**
     * Uses GET on the same path with no body, so no search text or paging is sent.
     */
    public void getAll(Request.Callback<List<CallHistoryData>> callback)
    {
        get(GET, null, buildCallbackForDataList(GET, CallHistoryData.class, callback));
    }

    public void deleteById(String id, Request.CallbackNoData callback)
    {
        // The entry to remove is identified by the given id, sent under the "oid" key.
        post(REMOVE, null, buildDeleteBody(id), buildCallbackForNoData(REMOVE, callback));
    }

    public void deleteAll(Request.CallbackNoData callback)
    {
        log.i("deleteAll");
        get(CLEAR, null, buildCallbackForNoData(CLEAR, callback));
    }
}

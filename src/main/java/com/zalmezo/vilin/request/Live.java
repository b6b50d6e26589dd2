/*
 * Calls the live-streaming endpoints, which sit under their own path prefix, through the inherited
 * generic request method with an explicit HTTP verb and the token header map. Listing and detail
 * lookups parse responses with DataConverter. Raise-hand and playback reports send a small JSON
 * payload and expect no data.
 */
package com.zalmezo.vilin.request;

import com.google.gson.JsonObject;
import com.zalmezo.vilin.converter.DataConverter;
import com.zalmezo.vilin.data.LiveInfoDetail;
import com.zalmezo.vilin.data.LiveList;
import com.zalmezo.vilin.helper.Request;

import java.util.Collections;

public class Live extends Request {
    public final static String
        GET_LIST = "/live2/app/getAppLiveList",
        GET = "/live2/app/getAppLiveInfo",
        RAISE_HAND = "/live2/app/raisehands",
        REPORT = "/live2/app/report";

    public void getList(int page, int page_size, final Callback<LiveList> callback) {
        // The page map goes in the argument after the headers, where raiseHand passes its JSON
        // payload, and the slot before the headers is null.
        request("POST", GET_LIST, null, buildTokenHeaderMap(), buildPageParamMap(page, page_size), new DataConverter(LiveList.class), callback);
    }

    public void get(String liveId, final Callback<LiveInfoDetail> callback) {
        // live_id travels as a single-entry map in the slot where getList passes null.
        request("GET", GET, Collections.<String, Object>singletonMap("live_id", liveId), buildTokenHeaderMap(), null, new DataConverter(LiveInfoDetail.class), callback);
    }

    public void raiseHand(String liveId, boolean isRaise, CallbackNoData callback) {
        JsonObject payload = new JsonObject();
        payload.addProperty("live_id", liveId);
        payload.addProperty("if_raise", isRaise);
        request("POST", RAISE_HAND, null, buildTokenHeaderMap(), payload, callback);
    }

    public void reportStatus(String liveId, boolean isPlay, CallbackNoData callback) {
        JsonObject payload = new JsonObject();
        payload.addProperty("live_id", liveId);
        // true sends on_start and false sends on_stop.
        payload.addProperty("play_status", isPlay ? "on_start" : "on_stop");
        request("POST", REPORT, null, buildTokenHeaderMap(), payload, callback);
    }
}

/*
 * Sends a POST to the live service's raise-hands path, holding a live id and a flag for raising or
 * lowering the hand; the response adds no fields beyond BaseResponse.
 */
package cn.com.garvozo.c9gui.legacy.request.live;

import cn.com.garvozo.c9gui.legacy.request.BaseResponse;

import com.android.volley.Request;

public class LiveRaiseHands extends LiveRequestWrapper<LiveRaiseHands.LiveHandUpResponse> {

    String live_id;
    boolean if_raise = true;

    public LiveRaiseHands(String liveId, boolean if_raise) {
        this.live_id = liveId;
        this.if_raise = if_raise;
    }

    @Override
    protected String getUrl() {
        return "/live2/app/raisehands";
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    public static class LiveHandUpResponse extends BaseResponse {

    }
}

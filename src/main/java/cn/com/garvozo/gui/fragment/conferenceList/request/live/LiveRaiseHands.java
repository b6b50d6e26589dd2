/*
 * Raises or lowers a hand in a live session by POST with a JSON body such as
 * {"if_raise":true,"live_id":…}; a null live_id is left out.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;

import com.android.volley.Request;

public class LiveRaiseHands extends LiveRequestWrapper<LiveRaiseHands.LiveHandUpResponse> {

    boolean if_raise = true;
    String live_id;

    public LiveRaiseHands(String live_id, boolean if_raise) {
        this.live_id = live_id;
        this.if_raise = if_raise;
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        return "/live2/app/raisehands";
    }

    public static class LiveHandUpResponse extends BaseResponse {
    }
}

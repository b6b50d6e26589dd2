/*
 * Reports terminal and playback status to the live server in one POST attempt with logging off.
 * The body always has terminal_status "on_line". play_status is "on_play" when a non-empty live_id
 * is given and "on_stop" otherwise, and an empty live_id is left out.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import android.text.TextUtils;

import cn.com.garvozo.gui.fragment.conferenceList.request.BaseResponse;

import com.android.volley.Request;

public class LiveStatusReport extends LiveRequestWrapper<LiveStatusReport.LiveStatusReportResponse> {

    String live_id;
    String terminal_status = "on_line";
    String play_status = "on_stop";

    public LiveStatusReport() {
    }

    public LiveStatusReport(String live_id) {
        this.live_id = live_id;
        play_status = TextUtils.isEmpty(live_id) ? "on_stop" : "on_play";
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected int getRetryNum() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return "/live2/app/report";
    }

    @Override
    protected boolean printLog() {
        return false;
    }

    public static class LiveStatusReportResponse extends BaseResponse {
    }
}

/*
 * Request to change a conference's layout: it holds the coSpaceId and the chosen LayoutMode, is
 * sent with PUT to /conferenceLayout, and its reply carries only BaseResponse status.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Request;

public class ParadiseConfLayout extends RequestWrapper<ParadiseConfLayout.Response> {

    String coSpaceId;
    LayoutMode layout;

    public ParadiseConfLayout(String coSpaceId, LayoutMode layout) {
        this.coSpaceId = coSpaceId;
        this.layout = layout;
    }

    @Override
    protected int getMethod() {
        return Request.Method.PUT;
    }

    @Override
    protected String getUrl() {
        return "/conferenceLayout";
    }

    public static class Response extends BaseResponse {

    }
}

/*
 * Sends a POST to the hand-raising action path. Gson builds the JSON body from the four fields set
 * in the constructor. The reply is parsed into an empty Response, so callers learn only the base
 * status.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Request;

import java.util.Map;

public class ParadiseHandsup extends RequestWrapper<ParadiseHandsup.Response> {
    private String confNum;
    private String sipAccount;
    private String ip;
    private int action;

    public ParadiseHandsup(String confNum, String sipAccount, String ip, int action) {
        this.confNum = confNum;
        this.sipAccount = sipAccount;
        this.ip = ip;
        this.action = action;
    }

    @Override
    protected Map<String, String> getHeaders() {
        return super.getHeaders();
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        return "/conferenceNotice/terminal/action/pro";
    }

    public static class Response extends BaseResponse {
    }
}

/*
 * Describes a POST request to the relative endpoint "reInviteSubscriber", carrying the subscriber
 * serial number, meeting id and volte flag in a Target parameter object. The response type adds
 * nothing to BaseResponse.
 */
package cn.com.garvozo.c9gui.legacy.request;

import com.android.volley.Request;

public class ReInviteSubscriber extends RequestWrapper<ReInviteSubscriber.ReInviteSubscriberResponse> {

    Target target;

    /**
     * Starts at 0 and is set nowhere in this class.
     */
    int meeting_operate_type = 0;

    public ReInviteSubscriber(String serialno, String meeting_id, boolean volte) {
        target = new Target(serialno, meeting_id, volte);
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        return "reInviteSubscriber";
    }

    /**
     * Fields are package-private and are filled only through the constructor.
     */
    public static class Target extends AbsJsonParam {
        public Target(String serialno, String meeting_id, boolean volte) {
            this.serialno = serialno;
            this.meeting_id = meeting_id;
            this.volte = volte;
        }

        String serialno;
        String meeting_id;
        boolean volte;
    }

    public static class ReInviteSubscriberResponse extends BaseResponse {
    }
}

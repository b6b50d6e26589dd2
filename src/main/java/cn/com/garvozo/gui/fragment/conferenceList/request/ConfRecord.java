/*
 * Request that switches recording of a meeting on or off; Target carries the meeting id and the
 * flag, and the reply is a plain BaseResponse.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import com.android.volley.Request;

public class ConfRecord extends RequestWrapper<ConfRecord.ConfRecordResponse> {

    int meeting_operate_type = 0;
    Target target;

    /**
     * isStartRecord true asks to start recording and false to stop it; the value goes into Target
     * as meeting_ifrecord.
     */
    public ConfRecord(String meetingId, boolean isStartRecord) {
        this.target = new Target(meetingId, isStartRecord);
    }

    @Override
    protected int getMethod() {
        return Request.Method.POST;
    }

    @Override
    protected String getUrl() {
        // Returns an endpoint name for RequestWrapper, not a full address.
        return "setMeetingRecord";
    }

    public static class Target extends AbsJsonParam {
        String meeting_id;
        boolean meeting_ifrecord;

        public Target(String meeting_id, boolean meeting_ifrecord) {
            this.meeting_id = meeting_id;
            this.meeting_ifrecord = meeting_ifrecord;
        }
    }

    public static class ConfRecordResponse extends BaseResponse {
    }
}

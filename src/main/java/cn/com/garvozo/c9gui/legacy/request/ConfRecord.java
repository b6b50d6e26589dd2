/*
 * Describes a "setMeetingRecord" call for RequestWrapper by supplying its method code and URL
 * name. It carries a Target holding the meeting id and whether to record. Its reply type adds
 * nothing to BaseResponse.
 */
package cn.com.garvozo.c9gui.legacy.request;

public class ConfRecord extends RequestWrapper<ConfRecord.ConfRecordResponse> {
    Target target;

    int meeting_operate_type = 0;

    /**
     * Each instance gets its own Target built from the two arguments; meeting_operate_type stays
     * 0.
     */
    public ConfRecord(String meetingId, boolean meeting_ifrecord) {
        target = new Target(meetingId, meeting_ifrecord);
    }

    @Override
    protected int getMethod() {
        return 1;
    }

    @Override
    protected String getUrl() {
        return "setMeetingRecord";
    }

    public static class Target extends AbsJsonParam{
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

/*
 * Holds one meeting's status: whether a meeting is in progress, whether the last one was a cloud
 * meeting, the remote URI, room number, cloud meeting id and host flag. No method in the class
 * writes these fields, so each instance reports their declared defaults, false flags and empty
 * strings.
 */
package cn.com.garvozo.gui.state;

public class MeetingState {
    String TAG = getClass().getSimpleName();
    /**
     * 会议状态（主状态）
     */
    private boolean isInMeeting = false;
    private boolean isLastInCloudMeeting = false;
    /**
     * Read only by toString; it has no getter.
     */
    private String mRemoteUri = "";
    /**
     * 会议房间号
     */
    private String mMeetingNum = "";
    private String mCloundMeetingId = "";
    /**
     * 是否为主持人
     */
    private boolean mIsHost = false;

    public boolean isInMeeting() {
        return isInMeeting;
    }

    public boolean isLastInCloudMeeting() {
        return isLastInCloudMeeting;
    }

    public String getmMeetingNum() {
        return mMeetingNum;
    }

    public String getmCloundMeetingId() {
        return mCloundMeetingId;
    }

    public boolean ismIsHost() {
        return mIsHost;
    }

    /**
     * Includes every field, TAG among them, for logging.
     */
    @Override
    public String toString() {
        return "MeetingState{" +
                "TAG='" + TAG + '\'' +
                ", isInMeeting=" + isInMeeting +
                ", isLastInCloudMeeting=" + isLastInCloudMeeting +
                ", mRemoteUri='" + mRemoteUri + '\'' +
                ", mMeetingNum='" + mMeetingNum + '\'' +
                ", mCloundMeetingId='" + mCloundMeetingId + '\'' +
                ", mIsHost=" + mIsHost +
                '}';
    }
}

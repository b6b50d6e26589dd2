/*
 * A mutable holder for the current call or meeting: whether a meeting is active, whether the last
 * join was a cloud meeting, the remote URI, the meeting number, the cloud meeting id, the
 * established call id, and the host and audio-only flags. The string fields start as empty strings
 * rather than null. MeetingStateProvider also builds instances with Gson, which makes these field
 * names the JSON keys. Only the cloud id setter has a side effect, which is pushing the id into
 * VilinConfig.
 */
package cn.com.garvozo.c9gui.legacy.state;

import android.util.Log;

import com.zalmezo.vilin.VilinConfig;

public class MeetingState {

    /**
     * An instance field that is neither static nor transient, so Gson reads and writes it along
     * with the state, and toString prints it.
     */
    String TAG = this.getClass().getSimpleName();

    private boolean isInMeeting = false; // 是否在会议上
    private boolean isLastInCloudMeeting = false; //是否上次入会为云会议
    private String mRemoteUri = ""; //远端uri
    private String mMeetingNum = ""; //会议号
    private String mCloundMeetingId = "";  //云会议号
    private String mEstablishedCallId = "";  //会议ID   不是会议号  会议号存在mMeetingNum里
    private boolean mIsHost = false;  //是否为会议主持人
    private boolean mIsAudioCall = false;  //是否为音频模式

    public boolean isInMeeting() {
        return isInMeeting;
    }

    public void setInMeeting(boolean inMeeting) {
        isInMeeting = inMeeting;
    }

    public boolean isLastInCloudMeeting() {
        return isLastInCloudMeeting;
    }

    public void setLastInCloudMeeting(boolean lastInCloudMeeting) {
        isLastInCloudMeeting = lastInCloudMeeting;
    }

    public String getmRemoteUri() {
        return mRemoteUri;
    }

    public void setmRemoteUri(String mRemoteUri) {
        this.mRemoteUri = mRemoteUri;
    }

    public String getmMeetingNum() {
        return mMeetingNum;
    }

    public void setmMeetingNum(String mMeetingNum) {
        this.mMeetingNum = mMeetingNum;
    }

    public String getmCloundMeetingId() {
        return mCloundMeetingId;
    }

    /**
     * Also records the id as VilinConfig's current conference id. Only this setter keeps the two
     * matched, since clearCloudState and Gson write the field directly.
     */
    public void setmCloundMeetingId(String mCloundMeetingId) {
        Log.d(TAG, "setmCloundMeetingId() called with: mCloundMeetingId = [" + mCloundMeetingId + "]");
        this.mCloundMeetingId = mCloundMeetingId;
        VilinConfig.setCurrentConferenceId(mCloundMeetingId);
    }

    public boolean ismIsHost() {
        return mIsHost;
    }

    public void setmIsHost(boolean mIsHost) {
        Log.i(TAG, "setmIsHost() called with: mIsHost = [" + mIsHost + "]");
        this.mIsHost = mIsHost;
    }

    public String getmEstablishedCallId() {
        return mEstablishedCallId;
    }

    public void setmEstablishedCallId(String mEstablishedCallId) {
        Log.i(TAG, "setmEstablishedCallId: " + mEstablishedCallId);
        this.mEstablishedCallId = mEstablishedCallId;
    }

    public boolean ismIsAudioCall() {
        return mIsAudioCall;
    }

    public void setmIsAudioCall(boolean mIsAudioCall) {
        this.mIsAudioCall = mIsAudioCall;
    }

    /**
     * Resets only the host flag and the cloud meeting id. The in-meeting flag, meeting number, URI
     * and call id are left as they were.
     */
    public void clearCloudState() {
        Log.d(TAG, "clearCloudState: ");
        mIsHost = false;
        mCloundMeetingId = "";
    }

    @Override
    public String toString() {
        return "MeetingState{" +
                "TAG='" + TAG + '\'' +
                ", isInMeeting=" + isInMeeting +
                ", isLastInCloudMeeting=" + isLastInCloudMeeting +
                ", mRemoteUri='" + mRemoteUri + '\'' +
                ", mMeetingNum='" + mMeetingNum + '\'' +
                ", mCloundMeetingId='" + mCloundMeetingId + '\'' +
                ", mEstablishedCallId='" + mEstablishedCallId + '\'' +
                ", mIsHost=" + mIsHost +
                ", mIsAudioCall=" + mIsAudioCall +
                '}';
    }
}

/*
 * Describes a request for one conference's details against the /conference path, along with the
 * shapes its JSON reply is read into. Response wraps Data, Data holds a list of Participant, and
 * each Participant may carry a State with live call statistics. Almost every value is kept as a
 * string, including flags that hold "true" or "false". The few boolean helpers compare those
 * strings exactly, and nothing here parses numbers or times, so callers get raw text.
 */
package cn.com.garvozo.c9gui.paradise.request;

import android.text.TextUtils;

import java.util.List;

public class ParadiseConfDetail extends RequestWrapper<ParadiseConfDetail.Response> {

    private String coSpaceId;

    /**
     * Only stores the conference space id; nothing here checks it.
     */
    public ParadiseConfDetail(String coSpaceId) {
        this.coSpaceId = coSpaceId;
    }

    @Override
    protected String getUrl() {
        return "/conference";
    }

    /**
     * Adds the conference payload to BaseResponse's status fields; data stays null when the reply
     * carries none, so check isSuccess and null before using it.
     */
    public static class Response extends BaseResponse {
        Data data;

        public Data getData() {
            return data;
        }
    }

    /**
     * Conference settings and state as text; flags stay "true" or "false" strings and are not
     * converted in this class, so callers compare them themselves.
     */
    public static class Data {
        String id;
        String coSpaceId;
        String displayName;
        String confNum;
        /**
         * Times are kept as raw strings; nothing here parses them or checks that endTime follows
         * startTime.
         */
        String startTime;
        String endTime;
        String realStartTime;
        String realEndTime;
        String pin;
        String deptId;
        String type; //类型
        String callLegProfileId;
        String brandingProfileId;
        String layout;            // All allEqual stacked automatic onePlusN telepresence
        String streamUrl;
        String streaming;           //true false
        String recording;           //true false
        String status;              //Active Inactive
        String bookingInfoId;
        String polling;          //轮询 true false
        String locked;      //锁定 true false
        String selfPane;    //自定义布局 true false
        /**
         * Kept as text and not checked against the size of participants.
         */
        String participantNum;
        String description;
        String recallTimes;     //重呼次数
        String recallInterval;      //重呼间隔
        String paneImportance;    //多画面按IMP指定 true false
        /**
         * May be null when the reply has no list; getParticipants returns this same list, so a
         * caller's changes show here.
         */
        List<Participant> participants;

        public String getId() {
            return id;
        }

        public String getCoSpaceId() {
            return coSpaceId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getConfNum() {
            return confNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public String getPin() {
            return pin;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getType() {
            return type;
        }

        public String getCallLegProfileId() {
            return callLegProfileId;
        }

        public String getBrandingProfileId() {
            return brandingProfileId;
        }

        public String getLayout() {
            return layout;
        }

        /**
         * Maps layout onto LayoutMode by exact, case-sensitive match; any other text falls back to
         * allEqual, so "All", which the field comment lists, yields allEqual. layout must be
         * non-null, since a switch on a null String throws NullPointerException.
         */
        public LayoutMode getLayoutMode() {
            switch (layout) {
                case "allEqual":
                    return LayoutMode.allEqual;
                case "speakerOnly":
                    return LayoutMode.speakerOnly;
                case "telepresence":
                    return LayoutMode.telepresence;
                case "stacked":
                    return LayoutMode.stacked;
                case "onePlusN":
                    return LayoutMode.onePlusN;
                case "automatic":
                    return LayoutMode.automatic;
            }
            return LayoutMode.allEqual;
        }

        public String getStreamUrl() {
            return streamUrl;
        }

        public String getStreaming() {
            return streaming;
        }

        public String getRecording() {
            return recording;
        }

        public String getStatus() {
            return status;
        }

        public String getBookingInfoId() {
            return bookingInfoId;
        }

        public String getPolling() {
            return polling;
        }

        public String getLocked() {
            return locked;
        }

        public String getSelfPane() {
            return selfPane;
        }

        public String getParticipantNum() {
            return participantNum;
        }

        public String getDescription() {
            return description;
        }

        public String getRecallTimes() {
            return recallTimes;
        }

        public String getRecallInterval() {
            return recallInterval;
        }

        public String getPaneImportance() {
            return paneImportance;
        }

        public List<Participant> getParticipants() {
            return participants;
        }
    }

    /**
     * One member of the conference; live statistics sit in the nested State, which can be null.
     */
    public static class Participant {
        String id;
        String participantUuid;
        String callLegId;
        String coSpaceId;
        String name;
        String address;
        /**
         * Compared against the exact lowercase string "connected" by isConnected.
         */
        String callState;
        String isFocus;     //焦点 true false
        String isMaster;    //主讲 true false
        String isOnline;    //是否在线 true false
        String videoTxMuted;     //本端视频状态   true false
        String videoRxMuted;     //远端视频状态 true false
        String audioTxMuted;      //本端音频状态  true false
        String audioRxMuted;      //远端音频状态 true false
        String isRolling;       //滚动 true false
        String isTalking;       //发言 true false
        String isPolling;       //轮询 true false
        String isShowing;       //当前电视画面 true false
        String layout;        // allEqual stacked automatic onePlusN telepresence
        String importance;   //多画面比例 normal important
        String description;
        String createTime;
        String updateTime;
        String deleted;
        /**
         * Nested live call state; when present it overrides the top-level audioRxMuted in
         * isAudioRxMuted.
         */
        State status;

        /**
         * Leaves every field null.
         */
        public Participant() {
        }

        /**
         * Only the uuid and name are set; layout and status stay null. getLayoutMode must not be
         * called on such an object, and isAudioRxMuted falls back to the null top-level field and
         * gives false.
         */
        public Participant(String participantUuid, String name) {
            this.participantUuid = participantUuid;
            this.name = name;
        }

        public void setParticipantUuid(String participantUuid) {
            this.participantUuid = participantUuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * True only for exact "connected"; null, "Connected" or any other callState gives false,
         * since TextUtils.equals compares exactly and treats null as unequal.
         */
        public boolean isConnected() {
            return TextUtils.equals("connected", callState);
        }

        /**
         * Same mapping as Data.getLayoutMode, applied to this participant's own layout: unknown
         * text gives allEqual and a null layout throws NullPointerException.
         */
        public LayoutMode getLayoutMode() {
            switch (layout) {
                case "allEqual":
                    return LayoutMode.allEqual;
                case "speakerOnly":
                    return LayoutMode.speakerOnly;
                case "telepresence":
                    return LayoutMode.telepresence;
                case "stacked":
                    return LayoutMode.stacked;
                case "onePlusN":
                    return LayoutMode.onePlusN;
                case "automatic":
                    return LayoutMode.automatic;
            }
            return LayoutMode.allEqual;
        }


        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getId() {
            return id;
        }

        public String getParticipantUuid() {
            return participantUuid;
        }

        public String getCallLegId() {
            return callLegId;
        }

        public String getCoSpaceId() {
            return coSpaceId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getIsMaster() {
            return isMaster;
        }

        /**
         * Example: top-level audioRxMuted "true" with status.audioRxMuted "false" returns false,
         * since status wins whenever it exists; with status null, only the exact string "true"
         * gives true.
         */
        public boolean isAudioRxMuted() {
            // 优先使用 status 中的状态
            if (status != null) {
                return status.isAudioRxMuted();
            }
            return TextUtils.equals("true", audioRxMuted);
        }

        /**
         * Exact lowercase "true" only; "TRUE", "1" or null give false.
         */
        public boolean isMaster() {
            return TextUtils.equals("true", isMaster);
        }

        public String getIsFocus() {
            return isFocus;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public String getIsRolling() {
            return isRolling;
        }

        public String getIsTalking() {
            return isTalking;
        }

        public String getIsPolling() {
            return isPolling;
        }

        public String getIsShowing() {
            return isShowing;
        }

        public String getLayout() {
            return layout;
        }

        public String getImportance() {
            return importance;
        }

        public String getDescription() {
            return description;
        }

        /**
         * May be null; isAudioRxMuted already handles that case.
         */
        public State getStatus() {
            return status;
        }
    }

    /**
     * Per-call statistics such as packet loss, frame and bit rates and codecs, all as unparsed
     * strings; only isAudioRxMuted interprets a value.
     */
    public static class State {
        String callState;
        String callDuration;
        String durationSeconds;
        String rxVideoPacketLossPercentage;
        String txVideoPacketLossPercentage;
        String rxVideoFrameRate;
        String txVideoFrameRate;
        String rxVideoBitRate;
        String txVideoBitRate;
        String videoCodec;
        String audioRxMuted;
        String audioTxMuted;
        String videoRxMuted;
        String videoTxMuted;
        String rxAudioPacketLossPercentage;
        String txAudioPacketLossPercentage;
        String rxAudioBitRate;
        String txAudioBitRate;
        String audioCodec;
        String rxDpi;
        String txDpi;
        String jitter;

        public String getCallState() {
            return callState;
        }

        public String getAudioRxMuted() {
            return audioRxMuted;
        }

        /**
         * Same exact "true" test as in Participant; null gives false.
         */
        public boolean isAudioRxMuted() {
            return TextUtils.equals("true", audioRxMuted);
        }

        public String getAudioTxMuted() {
            return audioTxMuted;
        }

        public String getVideoRxMuted() {
            return videoRxMuted;
        }

        public String getVideoTxMuted() {
            return videoTxMuted;
        }

        public String getCallDuration() {
            return callDuration;
        }

        public String getRxVideoPacketLossPercentage() {
            return rxVideoPacketLossPercentage;
        }

        public String getTxVideoPacketLossPercentage() {
            return txVideoPacketLossPercentage;
        }

        public String getRxVideoFrameRate() {
            return rxVideoFrameRate;
        }

        public String getTxVideoFrameRate() {
            return txVideoFrameRate;
        }

        public String getRxVideoBitRate() {
            return rxVideoBitRate;
        }

        public String getTxVideoBitRate() {
            return txVideoBitRate;
        }

        public String getVideoCodec() {
            return videoCodec;
        }

        public String getRxAudioPacketLossPercentage() {
            return rxAudioPacketLossPercentage;
        }

        public String getTxAudioPacketLossPercentage() {
            return txAudioPacketLossPercentage;
        }

        public String getRxAudioBitRate() {
            return rxAudioBitRate;
        }

        public String getTxAudioBitRate() {
            return txAudioBitRate;
        }

        public String getAudioCodec() {
            return audioCodec;
        }

        public String getRxDpi() {
            return rxDpi;
        }

        public String getTxDpi() {
            return txDpi;
        }

        public String getJitter() {
            return jitter;
        }

        public String getDurationSeconds() {
            return durationSeconds;
        }
    }
}

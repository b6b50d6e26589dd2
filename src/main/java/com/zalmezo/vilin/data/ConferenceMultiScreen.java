package com.zalmezo.vilin.data;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of setMultiScreen: the picture layout (image_type, e.g. "Nine", "SixL"), the layout type
 * (speaker, scroll, voice, static), the screens and who each shows, and the restore string from
 * which the platform shows the same choice again.
 */
public class ConferenceMultiScreen {
    @SerializedName("meeting_id")
    public String id;
    @SerializedName("image_type")
    public String layout;
    @SerializedName("meeting_screentype")
    public String type;
    @SerializedName("switch_time")
    public int layoutSwitchInterval;
    @SerializedName("speaker_call_id")
    public String speakerCallId = "";
    @SerializedName("subscribers")
    public List<Screen> screenList;
    @SerializedName("meeting_screensettingrestore")
    public String settingStore;

    public ConferenceMultiScreen(String id, String layout, String type) {
        this.id = id;
        this.layout = layout;
        this.type = type;
    }

    /** An online participant as chosen for a layout: the main picture, or the speaker. */
    public static class SelectedParticipantInfo extends OnlineParticipantInfo {
        public boolean isSelected;
        public boolean isSpeaker;

        public SelectedParticipantInfo(OnlineParticipantInfo info) {
            callId = info.callId;
            number = info.number;
            deviceName = info.deviceName;
        }
    }

    /** One picture: its index, the device named on it, and the call ids it shows in turn. */
    public static class Screen {
        @SerializedName("index")
        public int index;
        @SerializedName("device_id")
        public String number;
        @SerializedName("device_name")
        public String deviceName;
        @SerializedName("display_callid")
        public List<String> displayCallIdList;

        public Screen(int index, String number, String deviceName, List<String> displayCallIdList) {
            this.index = index;
            this.number = number;
            this.deviceName = deviceName;
            this.displayCallIdList = displayCallIdList;
        }
    }

    /** A chosen device in the restore string of the voice and static layouts. */
    public static class MultiScreenParticipantInfo1 {
        @SerializedName("index")
        public int index;
        @SerializedName("meeting_call_id")
        public String callId;
        @SerializedName("device_id")
        public String number;
        @SerializedName("device_name")
        public String deviceName;
        @SerializedName("ischoosen")
        public boolean isChosen = true;

        public MultiScreenParticipantInfo1(int index, SelectedParticipantInfo info) {
            this.index = index;
            this.callId = info.callId;
            this.number = info.number;
            this.deviceName = info.deviceName;
        }
    }

    /** A chosen device in the restore string of the speaker and scroll layouts. */
    public static class MultiScreenParticipantInfo2 extends MultiScreenParticipantInfo1 {

        public MultiScreenParticipantInfo2(int index, SelectedParticipantInfo info) {
            super(index, info);
        }
    }

    /** The speaker and scroll layouts keep their chosen devices in one indexed list. */
    public static class ParticipantListWithIndex {
        @SerializedName("indexChoosenItems")
        public List<MultiScreenParticipantInfo2> list;

        public ParticipantListWithIndex(List<MultiScreenParticipantInfo2> list) {
            this.list = list;
        }
    }

    /** What the platform stores to show the layout again. */
    public static class Restore {
        @SerializedName("image_type")
        public String appId;
        @SerializedName("meeting_screentype")
        public String layoutType;
        @SerializedName("choosenDevices")
        public JsonArray array;

        public Restore(String appId, String layoutType, JsonArray array) {
            this.appId = appId;
            this.layoutType = layoutType;
            this.array = array;
        }
    }
}

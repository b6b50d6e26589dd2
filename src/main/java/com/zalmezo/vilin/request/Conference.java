/*
 * Wraps the service's conference endpoints as asynchronous calls. Each request method builds query
 * parameters or a JSON body, picks one of the path constants below, and passes both with the
 * caller's callback to the inherited getWithToken, getListWithToken or postWithToken helpers. Most
 * POST bodies are data objects passed through ConferenceRequestWrapper.wrap before Gson serializes
 * them. create and inviteParticipants serialize their object unwrapped, and removeParticipant
 * builds its JSON by hand. buildMultiScreenBody is the only method that returns a value, and
 * setMultiScreen uses it to turn a layout, type and participant list into the multi-screen
 * request.
 */
package com.zalmezo.vilin.request;

import com.google.gson.JsonObject;
import com.zalmezo.utility.converter.Converter;
import com.zalmezo.vilin.VilinConfig;
import com.zalmezo.vilin.data.ConferenceCollection;
import com.zalmezo.vilin.data.ConferenceCreate;
import com.zalmezo.vilin.data.ConferenceExtend;
import com.zalmezo.vilin.data.ConferenceInfoDetail;
import com.zalmezo.vilin.data.ConferenceInvite;
import com.zalmezo.vilin.data.ConferenceList;
import com.zalmezo.vilin.data.ConferenceMultiScreen;
import com.zalmezo.vilin.data.ConferenceMute;
import com.zalmezo.vilin.data.ConferenceParticipant;
import com.zalmezo.vilin.data.ConferenceReInvite;
import com.zalmezo.vilin.data.ConferenceReInviteAll;
import com.zalmezo.vilin.data.ConferenceRecord;
import com.zalmezo.vilin.data.ConferenceVoice;
import com.zalmezo.vilin.data.OnlineParticipantInfo;
import com.zalmezo.vilin.data.ParticipantCall;
import com.zalmezo.vilin.data.ParticipantInvite;
import com.zalmezo.vilin.data.ParticipantList;
import com.zalmezo.vilin.data.base.ConferenceRequestWrapper;
import com.zalmezo.vilin.helper.MultiScreenHelper;
import com.zalmezo.vilin.helper.Request;

import java.util.List;
import java.util.Map;

public class Conference extends Request {
    /**
     * Relative endpoint paths, one per request method. GET_DEVICE_LIST serves
     * getOnlineParticipantList and COLLECTION serves setCollection.
     */
    public static final String
        GET_LIST = "/mixapi/getMeetingList",
        CREATE = "/mixapi/createMeeting",
        GET = "/mixapi/getMeetingInfo",
        GET_PARTICIPANT_LIST = "/mixapi/getMeetingDevices",
        GET_DEVICE_LIST = "/mixapi/getMultiScreenOnlineDevices",
        SET_CHAIRMAN = "/mixapi/setMeetingChairman",
        EXTEND = "/mixapi/prolongMeeting",
        SET_MUTE = "/mixapi/setBoardroomSilenceState",
        SET_VOICE = "/mixapi/setMeetingSilence",
        SET_MULTI_SCREEN = "/mixapi/setMultiScreen",
        CALL_PARTICIPANT = "/mixapi/setMeetingRollCall",
        INVITE_PARTICIPANT = "/mixapi/inviteSubscribers",
        REMOVE_PARTICIPANT = "/mixapi/removeSubscriber",
        RE_INVITE_PARTICIPANT = "/mixapi/reInviteSubscriber",
        RE_INVITE_ALL_PARTICIPANT = "/mixapi/reInviteSubscribers",
        SET_RECORD_STATUS = "/mixapi/setMeetingRecord",
        COLLECTION = "/mixapi/collectionMeeting";

    /**
     * Sends only the meeting id map built from conferenceId and parses the response into
     * ConferenceInfoDetail.
     */
    public void getDetail(String conferenceId, Callback<ConferenceInfoDetail> callback) {
        getWithToken(GET, buildMeetingIdMap(conferenceId), ConferenceInfoDetail.class, callback);
    }

    /**
     * filter takes one of the Filter codes. filter and theme are left out of the query when null,
     * while page and page_size are always added on top of the inherited visibility map.
     */
    public void getConferenceList(String filter, String theme, int page, int page_size, Callback<ConferenceList> callback) {
        Map<String, Object> param = buildVisibilityPublicMap();
        if (filter != null) param.put("filter", filter);
        if (theme != null) param.put("theme", theme);
        param.put("page", page);
        param.put("page_size", page_size);
        getWithToken(GET_LIST, param, ConferenceList.class, callback);
    }

    public void getParticipantList(String conferenceId, Callback<ParticipantList> callback) {
        Map<String, Object> param = buildMeetingIdMap(conferenceId);
        // Merges the visibility entries into the meeting id map, so the query carries both.
        param.putAll(buildVisibilityPublicMap());
        getWithToken(GET_PARTICIPANT_LIST, param, ParticipantList.class, callback);
    }

    public void getOnlineParticipantList(String conferenceId, Callback<List<OnlineParticipantInfo>> callback) {
        // Uses getListWithToken, so the response is parsed as a list of OnlineParticipantInfo
        // rather than a single object.
        getListWithToken(GET_DEVICE_LIST, buildMeetingIdMap(conferenceId), OnlineParticipantInfo.class, callback);
    }

    /**
     * Resolves to the string the server returns under data, not to a parsed data object.
     */
    public void create(String title, List<ConferenceParticipant> participants, int duration, Callback<String> callback) {
        ConferenceCreate body = new ConferenceCreate(title, participants, duration);
        // Unlike the other POSTs here, the body is the unwrapped ConferenceCreate, and the query
        // carries the user number and password configured in VilinConfig.
        postWithToken(CREATE,
            buildMobilePasswordMap(VilinConfig.getUserNumber(), VilinConfig.getPassword()),
            gson.toJson(body),
            new Converter<String>() {
                @Override
                public String convert(JsonObject json) {
                    // If the response JSON has no data member, Gson's get returns null and this
                    // line throws NullPointerException instead of yielding a value.
                    return json.get("data").getAsString();
                }
            },
            callback
        );
    }

    public void extend(String conferenceId, int duration, CallbackNoData callback) {
        ConferenceExtend body = new ConferenceExtend(conferenceId, duration);
        // A null parameter map sends no query; the body is the ConferenceExtend wrapped by
        // ConferenceRequestWrapper.
        postWithToken(EXTEND, null, gson.toJson(ConferenceRequestWrapper.wrap(body)), callback);
    }

    public void setMute(String conferenceId, boolean muted, CallbackNoData callback) {
        ConferenceMute body = new ConferenceMute(conferenceId, muted);
        postWithToken(SET_MUTE, null, gson.toJson(ConferenceRequestWrapper.wrap(body)), callback);
    }

    /**
     * Builds the body through buildMultiScreenBody, so an IllegalArgumentException for an
     * unsupported type or layout reaches the caller before any request is sent.
     */
    public void setMultiScreen(String conferenceId, String layout, String type, List<ConferenceMultiScreen.SelectedParticipantInfo> deviceInfoList, CallbackNoData callback) {
        ConferenceMultiScreen conferenceMultiScreen = buildMultiScreenBody(conferenceId, layout, type, deviceInfoList);
        // The wrapped body is serialized once for the debug log and again below for the request.
        log.d("setMultiScreen", ", conferenceMultiScreen: ", gson.toJson(ConferenceRequestWrapper.wrap(conferenceMultiScreen)));
        postWithToken(SET_MULTI_SCREEN, null, gson.toJson(ConferenceRequestWrapper.wrap(conferenceMultiScreen)), callback);
    }

    /**
     * Returns the body without sending it, and type picks how the screen list is built. For
     * example, type speaker with layout Nine sets speakerCallId from the marked participant, sets
     * layoutSwitchInterval to 5 and builds the list with buildScreenList(deviceInfoList, 1, 9).
     * Types static and voice ignore layout. A null type makes the string switch throw
     * NullPointerException.
     */
    public ConferenceMultiScreen buildMultiScreenBody(String id, String layout, String type, List<ConferenceMultiScreen.SelectedParticipantInfo> deviceInfoList) {
        log.d("buildMultiScreenBody", ", id: ", id, ", layout: ", layout, ", type: ", type, ", deviceInfoList: ", deviceInfoList);
        ConferenceMultiScreen conferenceMultiScreen = new ConferenceMultiScreen(id, layout, type);
        // settingStore is filled from the raw layout, type and list for every type, ahead of the
        // type-specific fields.
        conferenceMultiScreen.settingStore = MultiScreenHelper.buildMultiScreenRestoreString(layout, type, deviceInfoList);
        switch (type) {
            case "speaker":
                // If several entries have isSpeaker set, the last one wins. If none do,
                // speakerCallId keeps whatever value ConferenceMultiScreen gave it.
                for (ConferenceMultiScreen.SelectedParticipantInfo participantInfo : deviceInfoList) {
                    if (participantInfo.isSpeaker) conferenceMultiScreen.speakerCallId = participantInfo.callId;
                }
                // falls through: the speaker type also gets the scroll screen list
            case "scroll":
                conferenceMultiScreen.layoutSwitchInterval = 5;
                // For speaker and scroll only Nine and SixL are accepted. Any other layout throws
                // IllegalArgumentException, and a null layout throws NullPointerException.
                switch (layout) {
                    case "Nine":
                        conferenceMultiScreen.screenList = MultiScreenHelper.buildScreenList(deviceInfoList, 1, 9);
                        break;
                    case "SixL":
                        conferenceMultiScreen.screenList = MultiScreenHelper.buildScreenListForSixLayout(deviceInfoList);
                        break;
                    default:
                        throw new IllegalArgumentException("When SCROLL is selected, only NINE and SIX_L are supported.");
                }
                break;
            case "static":
            case "voice":
                // static and voice share one builder and leave speakerCallId and
                // layoutSwitchInterval unset.
                conferenceMultiScreen.screenList = MultiScreenHelper.buildMultiScreenParticipantList(deviceInfoList);
                break;
            default:
                throw new IllegalArgumentException("Only SPEAKER, SCROLL, VOICE, STATIC are supported.");
        }
        return conferenceMultiScreen;
    }

    /**
     * Sends the device serialno together with the visibility map as a GET query, and the callback
     * receives no data.
     */
    public void setChairman(String serialno, CallbackNoData callback) {
        Map<String, Object> param = buildVisibilityPublicMap();
        param.put("serialno", serialno);
        getWithToken(SET_CHAIRMAN, param, callback);
    }

    /**
     * muted goes into a ConferenceVoice posted to SET_VOICE, a different path and body from
     * setMute's SET_MUTE and ConferenceMute.
     */
    public void setParticipantVoice(String conferenceId, boolean muted, CallbackNoData callback) {
        ConferenceVoice conferenceVoice = new ConferenceVoice(conferenceId, muted);
        postWithToken(SET_VOICE, null, gson.toJson(ConferenceRequestWrapper.wrap(conferenceVoice)), callback);
    }

    public void callParticipant(String conferenceId, String serialno, boolean rollcall, CallbackNoData callback) {
        // rollcall travels in ParticipantCall alongside the conference id and device serialno.
        ParticipantCall call = new ParticipantCall(conferenceId, serialno, rollcall);
        postWithToken(CALL_PARTICIPANT, null, gson.toJson(ConferenceRequestWrapper.wrap(call)), callback);
    }

    public void inviteParticipants(String conferenceId, List<ParticipantInvite> participants, CallbackNoData callback) {
        ConferenceInvite body = new ConferenceInvite(conferenceId, participants);
        // The ConferenceInvite body is serialized without ConferenceRequestWrapper.
        postWithToken(INVITE_PARTICIPANT, null, gson.toJson(body), callback);
    }

    /**
     * Identifies the participant by serialno alone, with no conference id, and builds the JSON
     * body directly. meeting_operate_type is always sent as 0.
     */
    public void removeParticipant(String serialno, Request.CallbackNoData callback) {
        JsonObject param = new JsonObject();
        param.addProperty("serialno", serialno);
        param.addProperty("meeting_operate_type", 0);
        postWithToken(REMOVE_PARTICIPANT, null, param.toString(), callback);
    }

    public void reInviteParticipant(String conferenceId, String serialno, CallbackNoData callback) {
        ConferenceReInvite body = new ConferenceReInvite(conferenceId, serialno);
        postWithToken(RE_INVITE_PARTICIPANT, null, gson.toJson(ConferenceRequestWrapper.wrap(body)), callback);
    }

    public void reInviteAllParticipant(String conferenceId, CallbackNoData callback) {
        ConferenceReInviteAll body = new ConferenceReInviteAll(conferenceId);
        postWithToken(RE_INVITE_ALL_PARTICIPANT, null, gson.toJson(ConferenceRequestWrapper.wrap(body)), callback);
    }

    public void setRecordStatus(String conferenceId, boolean isStart, CallbackNoData callback) {
        ConferenceRecord conferenceRecord = new ConferenceRecord(conferenceId, isStart);
        postWithToken(SET_RECORD_STATUS, null, gson.toJson(ConferenceRequestWrapper.wrap(conferenceRecord)), callback);
    }

    public void setCollection(String conferenceId, boolean isCollect, CallbackNoData callback) {
        ConferenceCollection conferenceCollection = new ConferenceCollection(conferenceId, isCollect);
        postWithToken(COLLECTION, null, gson.toJson(ConferenceRequestWrapper.wrap(conferenceCollection)), callback);
    }

    /**
     * Values for the filter argument of getConferenceList.
     */
    public static class Filter {
        public final static String STARTED = "R";
        public final static String BOOKED = "W";
        public final static String ENDED = "E";
        public final static String MARKED = "C";
    }

}

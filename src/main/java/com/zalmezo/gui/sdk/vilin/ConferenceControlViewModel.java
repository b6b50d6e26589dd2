/*
 * Controls the current conference. It resolves the conference id whenever the call's conference
 * number changes, sends participant, recording, mute and layout commands through one shared
 * Conference request object, and publishes conference details as LiveData. Info, mute, participant
 * list and duration are static and shared by every instance, while the online list and layout
 * values belong to each instance. Most commands read the id stored in VilinConfig, so a command
 * issued before an id is resolved uses whatever VilinConfig held before.
 */
package com.zalmezo.gui.sdk.vilin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.gui.sdk.call.CallManager;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.VilinConfig;
import com.zalmezo.vilin.data.ConferenceInfoDetail;
import com.zalmezo.vilin.data.ConferenceMultiScreen;
import com.zalmezo.vilin.data.OnlineParticipantInfo;
import com.zalmezo.vilin.data.ParticipantInfo;
import com.zalmezo.vilin.data.ParticipantInvite;
import com.zalmezo.vilin.request.Conference;

import java.util.List;

public class ConferenceControlViewModel extends ViewModel {
    protected static final Logger log = Logger.get(ConferenceControlViewModel.class);

    protected static final Conference conference = new Conference();

    /**
     * Most recent conference number a lookup was started for. It is volatile because the lookup
     * callback reads it, possibly on another thread.
     */
    private static volatile String requestedConferenceNumber;

    /**
     * Static, so a value posted through one instance is seen by every instance; the per-instance
     * fields below start empty for each new view model.
     */
    private static final MutableLiveData<ConferenceInfoDetail> _info = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> _mute = new MutableLiveData<>();
    private static final MutableLiveData<List<ParticipantInfo>> _list = new MutableLiveData<>();
    private static final MutableLiveData<Double> _duration = new MutableLiveData<>();
    private final MutableLiveData<List<OnlineParticipantInfo>> _onlineList = new MutableLiveData<>();
    private final MutableLiveData<String> _type = new MutableLiveData<>();
    private final MutableLiveData<String> _layout = new MutableLiveData<>();

    public final LiveData<Boolean> mute = _mute;
    public final LiveData<ConferenceInfoDetail> info = _info;
    public final LiveData<List<ParticipantInfo>> list = _list;
    public final LiveData<List<OnlineParticipantInfo>> onlineList = _onlineList;
    public final LiveData<Double> duration = _duration;
    public final LiveData<String> layoutType = _type;
    public final LiveData<String> layout = _layout;

    static {
        // Registered once when the class loads, this observer fans each detail out to mute,
        // participant list and duration. Duration is length truncated to int and divided by 3600,
        // for example 5400 gives 1.5. observeForever must be called on the main thread, so the
        // class has to be loaded there first.
        _info.observeForever(info -> {
            _mute.postValue(info.isMute);
            _list.postValue(info.participantInfoList);
            _duration.postValue(info.length.intValue() / 3600.0);
        });
    }

    static {
        // A null or empty number is ignored, and the previously stored id is kept.
        CallManager.getInstance().currentConferenceNumber.observeForever(conferenceNumber -> {
            if (conferenceNumber == null || conferenceNumber.isEmpty()) {
                log.i("Empty conference number, skip");
                return;
            }

            requestedConferenceNumber = conferenceNumber;
            // Lookups can finish out of order. If the number changes from A to B while A's lookup
            // is pending, A's id arrives with requestedConferenceNumber equal to B and is dropped,
            // so only the latest number's id is stored.
            ConferenceControlInternal.getConferenceId(conferenceNumber, id -> {
                if (!conferenceNumber.equals(requestedConferenceNumber)) {
                    log.i("Conference number changed, skip id: ", id);
                    return;
                }
                log.i("Current conference id: ", id);
                setConferenceId(id);
            });
        });
    }

    /**
     * Stores the id globally in VilinConfig, where getConferenceId and the commands read it.
     */
    static void setConferenceId(String value) {
        VilinConfig.setCurrentConferenceId(value);
    }

    public String getConferenceId() {
        return VilinConfig.getCurrentConferenceId();
    }

    public String getUserNumber() {
        return VilinConfig.getUserNumber();
    }

    public void inviteParticipants(List<ParticipantInvite> participantInviteList, Request.CallbackNoData callback) {
        conference.inviteParticipants(getConferenceId(), participantInviteList, callback);
    }

    /**
     * This call, removeParticipant and setChairman send only the participant id, not the
     * conference id.
     */
    public void setParticipantVoice(String participantId, boolean mute, Request.CallbackNoData callback) {
        conference.setParticipantVoice(participantId, mute, callback);
    }

    public void rollCallParticipant(String participantId, boolean isCalling, Request.CallbackNoData callback) {
        conference.callParticipant(getConferenceId(), participantId, isCalling, callback);
    }

    public void removeParticipant(String participantId, Request.CallbackNoData callback) {
        conference.removeParticipant(participantId, callback);
    }

    public void reInviteParticipant(String participantId, Request.CallbackNoData callback) {
        conference.reInviteParticipant(getConferenceId(), participantId, callback);
    }

    public void reInviteAllParticipant(Request.CallbackNoData callback) {
        conference.reInviteAllParticipant(getConferenceId(), callback);
    }

    public void setChairman(String participantId, Request.CallbackNoData callback) {
        conference.setChairman(participantId, callback);
    }

    public void extend(int duration, Request.CallbackNoData callback) {
        conference.extend(getConferenceId(), duration, callback);
    }

    public void setRecord(boolean recordingSwitch, Request.CallbackNoData callback) {
        conference.setRecordStatus(getConferenceId(), recordingSwitch, callback);
    }

    public void setMute(boolean muteAll, Request.CallbackNoData callback) {
        log.d("setMute, ", " mute: ", muteAll);
        // On success the shared mute value is updated before the caller's callback runs; the
        // callback may be null.
        conference.setMute(getConferenceId(), muteAll, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _mute.postValue(muteAll);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
                if (callback != null) {
                    callback.onFail(exception);
                }
            }
        });
    }

    public void setLayout(String type, String layout, List<ConferenceMultiScreen.SelectedParticipantInfo> selectedParticipantInfoList, Request.CallbackNoData callback) {
        // Passes layout before type to setMultiScreen, the reverse of this method's parameters.
        // setValue needs the main thread, so the success callback must be delivered there.
        conference.setMultiScreen(getConferenceId(), layout, type, selectedParticipantInfoList, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                _type.setValue(type);
                _layout.setValue(layout);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFail(RequestException exception) {
                // A failure leaves layout and layoutType unchanged and is passed on without being
                // printed.
                if (callback != null) {
                    callback.onFail(exception);
                }
            }
        });
    }

    /**
     * Starts two independent requests, which may complete in either order; one failing does not
     * stop the other. The detail goes to the static info, whose observer then updates mute, list
     * and duration.
     */
    public void update() {
        log.i("update");
        conference.getDetail(getConferenceId(), new Request.Callback<ConferenceInfoDetail>() {
            @Override
            public void onSuccess(ConferenceInfoDetail info) {
                _info.postValue(info);
            }


            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
        conference.getOnlineParticipantList(getConferenceId(), new Request.Callback<List<OnlineParticipantInfo>>() {
            @Override
            public void onSuccess(List<OnlineParticipantInfo> onlineList) {
                _onlineList.postValue(onlineList);
            }

            @Override
            public void onFail(RequestException exception) {
                exception.printStackTrace();
            }
        });
    }
}

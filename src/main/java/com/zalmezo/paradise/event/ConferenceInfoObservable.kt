/*
 * Keeps the client-side state of conferences in LiveData, built from server messages keyed by
 * action name. initActionList lists the sixteen actions handled, and processData either parses a
 * payload with Gson into a fresh bean or edits the current ConferenceInfo in place. A
 * "conferenceDetails" message supplies that ConferenceInfo; host changes, raise-hand requests and
 * per-participant updates then mutate the same object and post it again. Join and leave messages
 * trigger a new request through ConferenceControl instead of a local edit. clearLastMeetingState
 * resets part of the per-meeting state between meetings.
 */
package com.zalmezo.paradise.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.paradise.data.ExtendTimeResult
import com.zalmezo.paradise.data.MuteAllResult
import com.zalmezo.paradise.data.ResponseMessage
import com.zalmezo.paradise.data.conference.CommingEndBean
import com.zalmezo.paradise.data.conference.ConferenceCreateResult
import com.zalmezo.paradise.data.conference.ConferenceDetail
import com.zalmezo.paradise.data.conference.ConferenceInfo
import com.zalmezo.paradise.data.conference.ConferenceListNew
import com.zalmezo.paradise.data.conference.ConferenceParticipant
import com.zalmezo.paradise.data.conference.ConferenceParticipantInfo
import com.zalmezo.paradise.data.conference.Participant
import com.zalmezo.paradise.data.conference.PollingAttendBean
import com.zalmezo.paradise.data.conference.RequestUploadSnapshot
import com.zalmezo.paradise.data.conference.SecondFlowBean
import com.zalmezo.paradise.request.ConferenceControl

class ConferenceInfoObservable : BaseObservable() {
    
    companion object{
        const val CONFERENCE_DETAIL = "conferenceDetails"
        const val CONFERENCE_INFO = "conferenceInfo"
        const val PARTICIPANT_INFO = "attendeeConferenceInfo"
        const val CREATE_CONFERENCE = "createConference"
    }

    /**
     * Fed only by "conferenceDetails" messages, then edited in place by the changeHost,
     * interactiveRaiseHand and attendeeConferenceInfo branches.
     */
    private val _conferenceInfoLiveData = MutableLiveData<ConferenceInfo>()
    /**
     * Fed by "conferenceInfo" messages, which parse into ConferenceDetail rather than
     * ConferenceInfo.
     */
    private val _conferenceDetailLiveData = MutableLiveData<ConferenceDetail>()
    private val _conferenceExtendLiveData = MutableLiveData<ExtendTimeResult>()
    private val _conferenceMutALlLiveData = MutableLiveData<MuteAllResult>()
    private val _conferenceParticipant = MutableLiveData<ConferenceParticipant>()
    //创会成功
    private val _conferenceCreate = MutableLiveData<ConferenceCreateResult>()

    // Latest ConferenceInfo handed to postValue, readable before the main thread dispatches it.
    @Volatile
    private var latestConferenceInfo: ConferenceInfo? = null

    /**
     * Used by the join and leave branches to fetch the current conference info again.
     */
    val mConferenceControl =  ConferenceControl()

    /**
     * These five are public mutable LiveData, so callers outside this class can also post to them.
     */
    val commingEndBean = MutableLiveData<CommingEndBean>()
    val pollingAttendBean = MutableLiveData<PollingAttendBean>()
    val uploadSnapshot = MutableLiveData<RequestUploadSnapshot>()
    val updateConferenceList = MutableLiveData<ConferenceListNew>()
    val secondFlowBean = MutableLiveData<SecondFlowBean>()

    val conferenceInfoLiveData: LiveData<ConferenceInfo> get() = _conferenceInfoLiveData
    val conferenceDetailLiveData: LiveData<ConferenceDetail> get() = _conferenceDetailLiveData
    val conferenceExtendLiveData: LiveData<ExtendTimeResult> get() = _conferenceExtendLiveData
    val conferenceMutAllLiveData: LiveData<MuteAllResult> get() = _conferenceMutALlLiveData
    val conferenceParticipant: LiveData<ConferenceParticipant> get() = _conferenceParticipant
    val conferenceCreate: LiveData<ConferenceCreateResult> get() = _conferenceCreate

    /**
     * Posts null to the meeting-end, polling, snapshot, create-result and attendee-list holders,
     * so their observers must accept null. Conference info, detail, the conference list, the
     * secondary stream and latestConferenceInfo keep their last values.
     */
    fun clearLastMeetingState() {
        commingEndBean.postValue(null)
        pollingAttendBean.postValue(null)
        uploadSnapshot.postValue(null)
        _conferenceCreate.postValue(null)
        _conferenceParticipant.postValue(null)
    }

    override fun initActionList(actionList: MutableList<String>) {
        // 添加处理actions
        with(actionList) {
            add(CONFERENCE_DETAIL)
            add(CONFERENCE_INFO)
            add(PARTICIPANT_INFO)
            add("changeHost")
            add("interactiveRaiseHand")
            add("extendMinutes")
            add("conferenceMixing")
            add("conferenceAttendeeList")
            add("joinConference")
            add("leftConference")
            add(CREATE_CONFERENCE)
            add("pollingAttend")
            add("conferenceComingToEnd")
            add("uploadTerminalSnapshot")
            add("conferenceListNew")
            add("openSecondaryStream")
        }
    }

    override fun processData(
        action: String,
        data: ResponseMessage
    ) {
        // Logs the raw payload of every incoming message before dispatching on the action.
        log.d("processData: ${data.data}")
        when (action) {
            "changeHost" -> {
                // The latest posted info is read, so an update still queued by postValue is seen
                // here.
                val conferenceInfo = latestConferenceInfo ?: _conferenceInfoLiveData.value
                // Nothing can be edited until a "conferenceDetails" message has produced a
                // ConferenceInfo, so the event is dropped.
                if (conferenceInfo == null) {
                    log.w("Conference info is null, skip updating host client")
                    return
                }
                val dataObj = data.data
                if (dataObj != null) {
                    val hostClientId = dataObj.get("hostClientId").asString
                    // The object shared with observers is changed directly, so anyone holding it
                    // sees the new host even before the repost below notifies them.
                    conferenceInfo.hostClientId = hostClientId
                    log.i("Host changed, conferenceNum: ", conferenceInfo.number, ", new host clientId: ", hostClientId)
                    _conferenceInfoLiveData.postValue(conferenceInfo)
                }
            }

            "interactiveRaiseHand" -> {
                val conferenceInfo = latestConferenceInfo ?: _conferenceInfoLiveData.value
                if (conferenceInfo == null) {
                    log.w("Conference info is null, skip updating host client")
                    return
                }
                val dataObj = data.data
                if (dataObj != null) {
                    val clientId = dataObj.get("clientId").asString
                    val conferenceNum = dataObj.get("conferenceNum").asString
                    // Raise-hand events for a conference other than the one held are ignored. For
                    // example, if the event says "1002" while the info holds "1001", nothing is
                    // changed or posted.
                    if (conferenceNum != conferenceInfo.number) {
                        log.w("Conference number not match, skip")
                        return
                    }
                    // Every participant with the matching clientId is flagged, and the info is
                    // reposted even when no participant matches.
                    for (participant in conferenceInfo.participantList) {
                        if (participant.clientId == clientId) {
                            participant.isRequestingSpeak = true
                        }
                    }
                    log.i("Participant request speak, clientId: ", clientId)
                    _conferenceInfoLiveData.postValue(conferenceInfo)
                }
            }

            "joinConference" -> {
                // Joins and leaves do not edit participantList locally. The current conference's
                // info is requested again, using the conference number and client id from
                // ParadiseConfig.
                mConferenceControl.requestConferenceInfo(
                    ParadiseConfig.getCurrentConferenceNumber(),
                    ParadiseConfig.getClientId(),
                    null)
            }

            "leftConference" -> {
                mConferenceControl.requestConferenceInfo(
                    ParadiseConfig.getCurrentConferenceNumber(),
                    ParadiseConfig.getClientId(),
                    null)
            }

            "conferenceListNew" -> {
                // A message with null data is skipped here, while the other parsing branches cast
                // data directly.
                data.data?.let {
                    updateConferenceList.postValue(gson.fromJson(it, ConferenceListNew::class.java))
                }
            }

            CREATE_CONFERENCE -> {
                // The whole ResponseMessage is round-tripped through JSON, not just its data
                // field, so ConferenceCreateResult is mapped from the full message envelope.
                _conferenceCreate.postValue(gson.fromJson(gson.toJson(data), ConferenceCreateResult::class.java))
            }

            "pollingAttend" -> {
                pollingAttendBean.postValue(gson.fromJson(data.data as JsonElement, PollingAttendBean::class.java))
            }

            "uploadTerminalSnapshot" -> {
                uploadSnapshot.postValue(gson.fromJson(data.data as JsonElement, RequestUploadSnapshot::class.java))
            }

            CONFERENCE_DETAIL -> {
               val info = gson.fromJson(data.data as JsonElement, ConferenceInfo::class.java)
               // latestConferenceInfo is written before postValue, so later edits in this method
               // find this object even while the post is still queued.
               latestConferenceInfo = info
               _conferenceInfoLiveData.postValue(info)
            }

            "conferenceAttendeeList" -> {
                _conferenceParticipant.postValue(gson.fromJson(data.data as JsonElement, ConferenceParticipant::class.java))
            }

            "conferenceComingToEnd" -> {
                commingEndBean.postValue(gson.fromJson(data.data as JsonElement, CommingEndBean::class.java))
            }

            PARTICIPANT_INFO -> {
                val conferenceInfo = latestConferenceInfo ?: _conferenceInfoLiveData.value
                if (conferenceInfo == null) {
                    log.w("Conference info is null, skip updating participant info")
                    return
                }
                // The payload describes one participant. It is matched by clientId against
                // participantList, then removed, replaced or appended.
                val info = gson.fromJson(data.data as JsonElement, ConferenceParticipantInfo::class.java)
                val participant = Participant(info)

                // With the list [A, B, C], an update for B replaces index 1, and a kicked B leaves
                // [A, C]. The return right after the change stops iteration over the altered list.
                for ((index, value) in conferenceInfo.participantList.withIndex()) {
                    if (value.clientId == info.clientId) {
                        if (info.isKicked()) {
                            conferenceInfo.participantList.removeAt(index)
                            log.i("Participant removed, clientId: ", participant.clientId)
                        } else {
                            conferenceInfo.participantList[index] = participant
                            log.i("Participant info updated, clientId: ", participant.clientId)
                        }
                        _conferenceInfoLiveData.postValue(conferenceInfo)
                        return
                    }
                }

                // When no clientId matches, the participant is appended to the end of the list.
                conferenceInfo.participantList.add(participant)
                log.i("Participant info added, clientId: ", participant.clientId)
                _conferenceInfoLiveData.postValue(conferenceInfo)
            }

            CONFERENCE_INFO -> {
                // Note the pairing: "conferenceInfo" fills ConferenceDetail, while
                // "conferenceDetails" fills ConferenceInfo.
                _conferenceDetailLiveData.postValue(gson.fromJson(data.data as JsonElement, ConferenceDetail::class.java))
            }

            "openSecondaryStream" -> {
                secondFlowBean.postValue(gson.fromJson(data.data as JsonElement, SecondFlowBean::class.java))
            }

            "conferenceMixing" -> {
                _conferenceMutALlLiveData.postValue(gson.fromJson(data.data as JsonElement, MuteAllResult::class.java))
            }

            "extendMinutes" -> {
                _conferenceExtendLiveData.postValue(gson.fromJson(data.data as JsonElement, ExtendTimeResult::class.java))
            }
        }
    }
}

/*
 * Holds one conference participant's state. Gson can fill it field by field, with "sn" and
 * "credential" mapped to clientId and number, or the Participant(info) method copies from a
 * ConferenceParticipantInfo. Both status checks compare an Int field against 1.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

import com.google.gson.annotations.SerializedName
import com.zalmezo.paradise.data.conference.ConferenceParticipantInfo

class Participant() {
    var ip: String = ""
    var name: String = ""
    @SerializedName("sn")
    var clientId: String? = null
    /**
     * Defaults to 1, so a fresh instance counts as in the conference until this is set.
     */
    var onlineStatus: Int = 1
    var isMute: Boolean = false
    var isRollCall: Boolean = false
    var isRequestingSpeak: Boolean = false
    var type: Int = 1
    var uuid: String = ""
    @SerializedName("credential")
    var number: String = ""

    /**
     * Stays null until set, and isMqtt is false for null or any value other than 1.
     */
    var mqttSupports:Int? = null
    fun isInConference(): Boolean {
        return 1 == onlineStatus
    }

    fun isMqtt(): Boolean {
        return 1 == mqttSupports
    }

    // Plain method (not a constructor) that fills this instance from the conference info
    fun Participant(conferenceParticipantInfo: ConferenceParticipantInfo) {
        name = conferenceParticipantInfo.name
        clientId = conferenceParticipantInfo.clientId
        ip = conferenceParticipantInfo.ip
        // The info's meetingStatus becomes onlineStatus, so isInConference reads it afterwards.
        onlineStatus = conferenceParticipantInfo.meetingStatus
        isMute = conferenceParticipantInfo.isMute
        isRollCall = conferenceParticipantInfo.isRollCall
        isRequestingSpeak = conferenceParticipantInfo.isRequestingSpeak()
        // Always set to 1 here, so isMqtt returns true after filling from the info.
        mqttSupports = 1
    }

    fun Participant() {}

}

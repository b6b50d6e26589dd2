/*
 * Builds conference-creation requests from user-picked participants and sends them through a
 * SuspendConference instance. Both create methods keep only entries flagged isParadise and make
 * sure the local client id is among the participants. They turn the duration from hours into
 * seconds and pass a ConferenceCreate to conference.create. The immediate variant launches that
 * call on the IO scope, while the appointment variant suspends in the caller's coroutine.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.ViewModel
import cn.com.garvozo.c9gui.global.paradise.bean.GenericUserData
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider
import com.zalmezo.gui.sdk.utility.CoroutineUtility
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.paradise.data.conference.ConferenceCreate
import com.zalmezo.paradise.request.suspend.SuspendConference
import com.zalmezo.utility.Logger
import kotlinx.coroutines.launch

class CreateConferenceViewModel : ViewModel() {
    val log = Logger.get(this)
    val conference = SuspendConference()
    /**
     * Fetched from the global provider when this object is constructed; the cast throws
     * ClassCastException if the provider returns another type.
     */
    val paradiseConferenceViewModel =
        GlobalViewModelProvider.get(ParadiseConferenceViewModel::class.java) as ParadiseConferenceViewModel

    /**
     * Returns at once, because the request runs on CoroutineUtility.ioScope, so its outcome is not
     * reported back to the caller.
     */
    fun createImmediatelyConf(
        name: String,
        durationHour: Int,
        participants: List<GenericUserData>,
        type: Int,
        password: String
    ) {
        var isContain = false
        val mutableParticipants = mutableListOf<ConferenceCreate.Participant>()
        participants.forEach {
            if (it.isParadise) {
                if (it.id == paradiseConferenceViewModel.thisClientId) {
                    isContain = true
                }
                mutableParticipants.add(ConferenceCreate.Participant(it.id))
            } else {
                log.w("User ", it.name, " is ignored")
            }
        }
        // The local client always takes part in the conference it creates
        if (!isContain) {
            mutableParticipants.add(ConferenceCreate.Participant(ParadiseConfig.getClientId()))
        }
        // The duration goes in as seconds, so a durationHour of 2 becomes 7200. The creator id and
        // the added participant both come from ParadiseConfig.getClientId().
        val create = ConferenceCreate(
            name,
            ParadiseConfig.getClientId(),
            durationHour * 3600,
            mutableParticipants,
            type,
            password
        )
        CoroutineUtility.ioScope.launch {
            conference.create(create)
        }
    }

    /**
     * Does the same filtering and builds the same request as createImmediatelyConf, plus
     * startTime. Because it is suspend, it finishes only when conference.create returns, and any
     * exception from that call reaches the caller.
     */
    suspend fun createAppointmentConf(
        name: String,
        durationHour: Int,
        participants: List<GenericUserData>,
        startTime: String,
        type: Int,
        password: String?
    ) {
        var isContain = false
        val mutableParticipants = mutableListOf<ConferenceCreate.Participant>()
        participants.forEach {
            if (it.isParadise) {
                if (it.id == paradiseConferenceViewModel.thisClientId) {
                    isContain = true
                }
                mutableParticipants.add(ConferenceCreate.Participant(it.id))
            } else {
                log.w("User ", it.name, " is ignored")
            }
        }
        // The local client always takes part in the conference it creates
        if (!isContain) {
            mutableParticipants.add(ConferenceCreate.Participant(ParadiseConfig.getClientId()))
        }
        val create = ConferenceCreate(
            name,
            ParadiseConfig.getClientId(),
            durationHour * 3600,
            mutableParticipants,
            startTime,
            type,
            password
        )
        conference.create(create)
    }
}

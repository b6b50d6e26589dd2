/*
 * Relays "inviteConference" server messages to registered Callback listeners on the main thread.
 * Listeners join and leave through addCallback and removeCallback. These methods and processData
 * are all synchronized on the instance, so the list is never changed while it is being iterated.
 */
package com.zalmezo.paradise.event

import com.google.gson.JsonElement
import com.zalmezo.paradise.data.ResponseMessage
import com.zalmezo.paradise.data.conference.ConferenceCreateResult
import com.zalmezo.paradise.data.conference.ConferenceNum

class ConferenceObservable : BaseObservable() {

    interface Callback {
        /**
         * Called when conference invited.
         *
         * @param conferenceCreateResult conference
         */
        fun onInviteConference(conferenceCreateResult: ConferenceCreateResult)

        /**
         * Called when exit conference.
         * @param conferenceNum conference number.
         */
        fun onExitConference(conferenceNum: ConferenceNum)

    }

    companion object {
        const val INVITE_CONFERENCE = "inviteConference"
    }

    /**
     * Only read or changed inside the synchronized methods below.
     */
    private val callbacks = ArrayList<Callback>()

    override fun initActionList(actionList: MutableList<String>) {
        // 添加处理actions
        actionList.add(INVITE_CONFERENCE)
    }

    @Synchronized
    override fun processData(
        action: String,
        data: ResponseMessage
    ) {
        if (action == INVITE_CONFERENCE) {
            for (callback in callbacks) {
                // The payload is parsed again for each callback, so each listener gets its own
                // ConferenceInfo result object.
                val result = gson.fromJson(data.data as JsonElement, ConferenceCreateResult::class.java)
                // Delivery is deferred to mainHandler, so listeners run on that handler's thread
                // after processData has released the lock.
                mainHandler.post { callback.onInviteConference(result) }
            }
        }
    }

    @Synchronized
    fun addCallback(callback: Callback) {
        // Registering the same callback twice is ignored, so each listener is notified once per
        // invite.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    @Synchronized
    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }
}

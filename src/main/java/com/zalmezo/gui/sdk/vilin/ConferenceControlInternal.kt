/*
 * Finds a conference's id from its number and passes it to a callback, callable from Java as a
 * static method. getConferenceId starts the search on the shared IO scope.
 */
package com.zalmezo.gui.sdk.vilin

import com.zalmezo.gui.sdk.utility.CoroutineUtility
import com.zalmezo.vilin.request.suspend.Conference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.JvmStatic

object ConferenceControlInternal {

    interface Callback {
        fun conferenceId(id: String)
    }

    private val conference = Conference()

    @JvmStatic
    fun getConferenceId(conferenceNum: String, callback: Callback) {
        CoroutineUtility.ioScope.launch {
            doGetConferenceId(conferenceNum, callback)
        }
    }

    // Reports the id of the first running conference whose number matches
    private suspend fun doGetConferenceId(conferenceNum: String, callback: Callback) {
        withContext(Dispatchers.IO) {
            // If either request throws, the coroutine ends in the shared handler and the callback
            // is never called.
            conference.get("R", "", 1, 100).list.forEach {
                if (it.status == "R") {
                    conference.getDetail(it.id).apply {
                        if (number == conferenceNum) {
                            callback.conferenceId(it.id)
                            // Leaving withContext at the first match means the callback fires at
                            // most once, and it stays silent when nothing matches.
                            return@withContext
                        }
                    }
                }
            }
        }
    }
}

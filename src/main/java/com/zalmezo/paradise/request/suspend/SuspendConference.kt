/*
 * Wraps three conference actions as suspending calls. Each builds its JSON payload and hands it to
 * post with the class to decode the reply into, so failures reach callers as RequestException.
 */
package com.zalmezo.paradise.request.suspend

import com.google.gson.JsonObject
import com.zalmezo.paradise.data.conference.ConferenceCreate
import com.zalmezo.paradise.data.conference.ConferenceCreateResult
import com.zalmezo.paradise.data.conference.ConferenceInfo
import com.zalmezo.paradise.data.conference.ConferenceList
import com.zalmezo.paradise.data.conference.GetConferenceList
import com.zalmezo.paradise.request.RequestException
import com.zalmezo.paradise.request.SuspendRequest

class SuspendConference : SuspendRequest() {
    suspend fun create(conferenceCreate : ConferenceCreate) : ConferenceCreateResult {
        return post("createConference", gson.toJsonTree(conferenceCreate), ConferenceCreateResult::class.java)
    }

    @Throws(RequestException::class)
    suspend fun get(clientId : String, conferenceNum : String) : ConferenceInfo {
        // The payload is built by hand as a JsonObject holding clientId and conferenceNum, with no
        // data class.
        return post("conferenceDetails", JsonObject().apply {
            addProperty("clientId", clientId)
            addProperty("conferenceNum", conferenceNum)
        }, ConferenceInfo::class.java)
    }

    suspend fun getList(clientId: String, page: Int, pageSize: Int) : ConferenceList {
        // The page is shifted down by one before sending, so page 1 goes out as 0, while
        // getTerminalList passes its page unchanged.
        val list = GetConferenceList(clientId, page - 1, pageSize)
        return post("conferenceListNew", gson.toJsonTree(list), ConferenceList::class.java)
    }
}

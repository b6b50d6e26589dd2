/*
 * Suspending calls fetch a paged meeting list and one meeting's details. Each call builds its
 * query from inherited parameter helpers, adds a token header, and lets DataConverter decode the
 * response into the target class.
 */
package com.zalmezo.vilin.request.suspend

import com.zalmezo.vilin.converter.DataConverter
import com.zalmezo.vilin.data.ConferenceInfoDetail
import com.zalmezo.vilin.data.ConferenceList

open class Conference : com.zalmezo.vilin.request.Conference() {
    suspend fun get(filter: String?, theme: String?, page: Int, pageSize: Int): ConferenceList {
        val params = buildVisibilityPublicMap()
        // A null filter or theme is left out of the query.
        filter?.let { params["filter"] = it }
        theme?.let { params["theme"] = it }
        // Every list request sends 0 here.
        params["meeting_operate_type"] = 0
        params["page"] = page
        params["page_size"] = pageSize
        val headers = buildTokenHeaderMap()
        return get("/mixapi/getMeetingList", params, headers, DataConverter(ConferenceList::class.java))
    }
    
    suspend fun getDetail(id: String?): ConferenceInfoDetail {
        val headers = buildTokenHeaderMap()
        return get("/mixapi/getMeetingInfo", buildMeetingIdMap(id), headers, DataConverter(ConferenceInfoDetail::class.java))
    }
}

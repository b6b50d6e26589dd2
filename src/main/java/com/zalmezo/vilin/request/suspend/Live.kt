/*
 * Suspending live-list lookup that sends a token header and page parameters.
 */
package com.zalmezo.vilin.request.suspend

import com.zalmezo.vilin.converter.DataConverter
import com.zalmezo.vilin.data.LiveList

/**
 * 直播检索
 */
class Live : com.zalmezo.vilin.request.Live() {
    /**
     * Uses the same endpoint as Conference.get, but sends only paging parameters and decodes the
     * reply as LiveList.
     */
    suspend fun getList(page: Int, pageSize: Int): LiveList {
        val params = buildPageParamMap(page, pageSize)
        val headers = buildTokenHeaderMap()
        return get("/mixapi/getMeetingList", params, headers, DataConverter(LiveList::class.java))
    }
}

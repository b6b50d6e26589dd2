package com.zalmezo.conf.kt.request

import com.zalmezo.conf.converter.DataListConverter
import com.zalmezo.conf.data.CallHistoryData

class CallHistory : com.zalmezo.conf.request.CallHistory() {
  suspend fun get(page: Int, pageSize: Int, pattern: String? = null): List<CallHistoryData> {
    val body = buildGetBody(page, pageSize, pattern)
    return post(GET, null, body, DataListConverter(CallHistoryData::class.java))
  }

  suspend fun getByPattern(pattern: String?): List<CallHistoryData> {
    // Same request as get, but with -1 for both page and pageSize.
    val body = buildGetBody(-1, -1, pattern)
    return post(GET, null, body, DataListConverter(CallHistoryData::class.java))
  }

  /**
   * Async.
   * The result is a list of [CallHistoryData].
   */
  suspend fun getAll(): List<CallHistoryData> {
    // Sent through get with no body, unlike the paged queries, which post one.
    return get(GET, null, DataListConverter(CallHistoryData::class.java))
  }

  /**
   * Remove call history.
   * @param id ID of the call history item to be deleted.
   */
  suspend fun deleteById(id: String?) {
    val body = buildDeleteBody(id)
    post("/api/v1/history/contact/remove/", null, body)
  }

  /**
   * Remove all call history items.
   *
   */
  suspend fun deleteAll() {
    log.i("deleteAll")
    get("/api/v1/history/clear/", null)
  }
}

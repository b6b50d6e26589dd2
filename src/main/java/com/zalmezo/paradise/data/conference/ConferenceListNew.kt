/*
 * One page of conference records with total, size and page counters, all nullable.
 */
package com.zalmezo.paradise.data.conference

data class ConferenceListNew(
    var total: Int?,
    var size: Int?,
    // 列表数据
    var records: List<Record>?,
    var page: Int?
)

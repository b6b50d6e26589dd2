/*
 * One conference entry: start and end times as Date, plus its Params.
 */
package com.zalmezo.paradise.data.conference

import java.util.Date

data class Record(
    // 开始时间
    var startTime: Date,
    // 结束时间
    var endTime: Date,
    var params: Params
)

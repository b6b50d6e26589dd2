/*
 * Carries attendee counts parsed from JSON by Gson, and each count stays null when the payload
 * omits it.
 */
package com.zalmezo.paradise.data.conference

import com.google.gson.annotations.SerializedName

data class AttendeeCountingStatistics(
    @SerializedName("meetingJoinedCount")
    val meetingJoinedCount: Int?,
    @SerializedName("onlineCount")
    val onlineCount: Int?,
    @SerializedName("total")
    val total: Int?
)

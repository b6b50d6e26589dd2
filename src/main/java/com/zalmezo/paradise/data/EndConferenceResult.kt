/*
 * Gson-parsed reply giving a conference number and whether it ended; either may be null.
 */
package com.zalmezo.paradise.data

import com.google.gson.annotations.SerializedName

data class EndConferenceResult(
    @SerializedName("conferenceNum")
    val conferenceNum: String?,
    @SerializedName("endConference")
    val endConference: Boolean?
)

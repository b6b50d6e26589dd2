package com.zalmezo.paradise.data.conference

import com.google.gson.annotations.SerializedName

/**
 * The platform's answer to createConference (and the pushed inviteConference): code 200 is
 * success, msg says why not, and data holds the conference number.
 */
data class ConferenceCreateResult(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("conferenceNum")
        val conferenceNumX: String?
    )
}

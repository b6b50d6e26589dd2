/*
 * Gson-parsed reply giving a conference number and its isOpen flag; either may be null.
 */
package com.zalmezo.paradise.data

import com.google.gson.annotations.SerializedName

data class MuteAllResult(
    @SerializedName("conferenceNum")
    val conferenceNum: String?,
    @SerializedName("isOpen")
    val isOpen: Boolean?
)

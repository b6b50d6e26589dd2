/*
 * Binds six string settings through Gson; four read hyphenated keys set by @SerializedName, while
 * username and password use their own names.
 */
package com.zalmezo.conf.data

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor that leaves all
 * fields empty.
 */
data class NsstecParamBeanKt(
    @SerializedName("http-serveraddress") var httpServeraddress: String? = "",
    var username: String? = "",
    var password: String? = "",
    @SerializedName("dept-name") var deptName: String? = "",
    @SerializedName("device-name") var deviceName: String? = "",
    @SerializedName("ws-serveraddress") var wsServeraddress: String? = ""
)

/*
 * Holds one conference appointment record that Gson maps to and from JSON, with each property
 * bound to the key in its SerializedName annotation.
 */
package com.zalmezo.paradise.data.conference

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and times
 * stay unparsed strings.
 */
data class ConferenceAppointment(
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("deptId")
    val deptId: Int?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isAutoCreateTemplate")
    val isAutoCreateTemplate: Int?,
    @SerializedName("params")
    val params: Params?,
    @SerializedName("repeatRate")
    val repeatRate: Int?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("templateId")
    val templateId: Int?,
    @SerializedName("type")
    val type: Int?
)

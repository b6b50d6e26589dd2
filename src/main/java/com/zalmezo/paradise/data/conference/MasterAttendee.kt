/*
 * Holds one attendee entry as Gson parses it from JSON, with each property bound to the JSON key
 * given in its SerializedName annotation. Every property is nullable, so a key that is missing
 * from the payload, or sent as null, leaves that property null rather than failing the parse. The
 * nested businessProperties object is parsed into a BusinessProperties instance in the same pass.
 */
package com.zalmezo.paradise.data.conference

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover every constructor property, so two attendees
 * are equal only when all fields match, including the nested businessProperties. The explicit key
 * annotations keep the JSON mapping intact even if a property is renamed or field names are
 * shrunk.
 */
data class MasterAttendee(
    @SerializedName("attendType")
    val attendType: Int?,
    @SerializedName("attendeeType")
    val attendeeType: String?,
    @SerializedName("broadcastStatus")
    val broadcastStatus: Int?,
    @SerializedName("businessProperties")
    val businessProperties: BusinessProperties?,
    @SerializedName("callTheRollStatus")
    val callTheRollStatus: Int?,
    @SerializedName("chooseSeeStatus")
    val chooseSeeStatus: Int?,
    @SerializedName("deptId")
    val deptId: Int?,
    @SerializedName("deptName")
    val deptName: String?,
    @SerializedName("hangUp")
    val hangUp: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("layout")
    val layout: String?,
    @SerializedName("locked")
    val locked: Boolean?,
    @SerializedName("meetingJoined")
    val meetingJoined: Boolean?,
    @SerializedName("meetingStatus")
    val meetingStatus: Int?,
    @SerializedName("mixingStatus")
    val mixingStatus: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("online")
    val online: Boolean?,
    @SerializedName("onlineStatus")
    val onlineStatus: Int?,
    @SerializedName("presentStatus")
    val presentStatus: Int?,
    @SerializedName("raiseHandStatus")
    val raiseHandStatus: Int?,
    @SerializedName("remoteParty")
    val remoteParty: String?,
    @SerializedName("roundRobinStatus")
    val roundRobinStatus: Int?,
    @SerializedName("sn")
    val sn: String?,
    @SerializedName("talkStatus")
    val talkStatus: Int?,
    @SerializedName("terminalId")
    val terminalId: Int?,
    @SerializedName("terminalType")
    val terminalType: Int?,
    @SerializedName("terminalTypeName")
    val terminalTypeName: String?,
    @SerializedName("videoStatus")
    val videoStatus: Int?,
    @SerializedName("weight")
    val weight: Int?
)

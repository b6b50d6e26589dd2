/*
 * Wraps a list of conferences so it can be passed as one value.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

data class ConferenceListData (
    val conferenceList: List<ConferenceData>
)

/*
 * Describes one multi-screen setup: its id, layout and type as strings, plus the chosen
 * participants.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

import com.zalmezo.vilin.data.ConferenceMultiScreen

data class MultiScreenInfoBean(
    val id: String,
    val layout: String,
    val type: String,
    val selectParticipantInfoList: List<ConferenceMultiScreen.SelectedParticipantInfo>
)

/*
 * Wraps a list of participant ID strings in one value.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

data class ParticipantInfoIDListBean(val participantIDs: List<String>)

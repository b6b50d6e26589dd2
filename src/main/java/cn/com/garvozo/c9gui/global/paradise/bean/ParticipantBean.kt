/*
 * Pairs a mute flag, carried as a String, with an sn.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

data class ParticipantBean(val isMute: String, val sn: String)

/*
 * Carries the inputs for creating a meeting; the start time is a string and the duration is in
 * whole hours.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

data class CreateMeetingInfoBean(
    val name: String,
    val durationHour: Int,
    val type: Int,
    val password: String,
    val startTime: String,
    val participants: List<GenericUserData>
)

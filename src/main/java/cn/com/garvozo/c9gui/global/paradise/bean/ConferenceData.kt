/*
 * Holds one conference's name, number, password, start and end times, status and a participant
 * list that may be null.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

import java.util.Date

class ConferenceData(
    val name: String,
    val number: String,
    val password: String,
    val startTime: Date,
    val endTime: Date,
    val status: Status,
    val participantList: List<GenericUserData>?
) {

    /**
     * 會議狀態
     */
    enum class Status {
        PENDING,
        RUNNING
    }

    override fun toString(): String {
        // The built string includes the password but leaves out participantList.
        return "ConferenceData(name = $name, number = $number, password = $password, name = $name, startTime = ${startTime})" +
                "endTime = $endTime)" +
                "status = ${status.name})"
    }
}

/*
 * Holds an isStart flag and a participant list that may be null.
 */
package com.zalmezo.paradise.data.conference

data class TemplateDetails(
    var isStart : Boolean ,
    var templateParticipants: List<Participant>?
)

/*
 * Name, number, password and template details that every Record carries; none nullable.
 */
package com.zalmezo.paradise.data.conference

data class Params(
    var templateDetails: TemplateDetails,
    var conferenceName: String,
    var conferenceNumber: String,
    var conferencePassword: String
)

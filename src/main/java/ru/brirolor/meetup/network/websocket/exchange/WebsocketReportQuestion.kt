/*
 * Holds one question asked on a report, with its author and time.
 */
package ru.brirolor.meetup.network.websocket.exchange

import java.util.Date

data class WebsocketReportQuestion(
    val conferenceId: String,
    val reportId: String,
    val content: String,
    val date: Date,
    val questionId: String,
    val user: String
)

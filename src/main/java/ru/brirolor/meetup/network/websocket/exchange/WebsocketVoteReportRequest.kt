/*
 * Builds a report-rating request with a fixed command, carrying the integer rating as a string
 * param; for example, rating 4 gives Params {Rating: "4"}.
 */
package ru.brirolor.meetup.network.websocket.exchange

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

class WebsocketVoteReportRequest(
        userId: String,
        conferenceId: String,
        reportId: String,
        rating: Int
) : WebsocketRequest(
        userId = userId,
        reportId = reportId,
        conferenceId = conferenceId,
        command = WebsocketCommand.ReportRating,
        params = mapOf("Rating" to rating.toString())
)

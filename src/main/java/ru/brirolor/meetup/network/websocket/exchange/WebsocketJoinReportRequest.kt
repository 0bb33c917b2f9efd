/*
 * Builds a ChangeReport request: oldReportId takes the report id's place, and newReportId rides in
 * the payload under NewReportId.
 */
package ru.brirolor.meetup.network.websocket.exchange

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

class WebsocketJoinReportRequest(
    userId: String,
    conferenceId: String,
    newReportId: String,
    oldReportId: String
) : WebsocketRequest(
    userId,
    oldReportId,
    conferenceId,
    WebsocketCommand.ChangeReport,
    mapOf(
        "NewReportId" to newReportId
    )
)

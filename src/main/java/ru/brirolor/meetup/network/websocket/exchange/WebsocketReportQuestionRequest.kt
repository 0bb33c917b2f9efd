/*
 * Builds a NewQuestion request for a report in a conference, sending the question text in the
 * payload under Content.
 */
package ru.brirolor.meetup.network.websocket.exchange

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

class WebsocketReportQuestionRequest(
    userId: String,
    conferenceId: String,
    reportId: String,
    content: String
) : WebsocketRequest(
    userId,
    reportId,
    conferenceId,
    WebsocketCommand.NewQuestion,
    mapOf(
        "Content" to content
    )
)

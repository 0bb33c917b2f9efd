/*
 * Builds a QuestionLike request for a question of a report, naming the question in the payload
 * under QuestionId.
 */
package ru.brirolor.meetup.network.websocket.exchange

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

class WebsocketReportQuestionVoteRequest(
    userId: String,
    conferenceId: String,
    reportId: String,
    questionId: String
) : WebsocketRequest(
    userId,
    reportId,
    conferenceId,
    WebsocketCommand.QuestionLike,
    mapOf("QuestionId" to questionId)
)

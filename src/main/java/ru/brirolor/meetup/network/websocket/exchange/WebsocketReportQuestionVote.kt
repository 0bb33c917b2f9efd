/*
 * Pairs a question id with its current count of likes.
 */
package ru.brirolor.meetup.network.websocket.exchange

data class WebsocketReportQuestionVote(
    val questionId: String,
    val likeCount: Int
)

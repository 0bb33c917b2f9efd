/*
 * Pairs a question id with a flag saying whether it is liked.
 */
package ru.brirolor.meetup.network.websocket.exchange

data class WebsocketReportQuestionUserVote(
    val questionId: String,
    val isLiked: Boolean
)

/*
 * Holds one chat message of a conference, with its author, time and deleted flag.
 */
package ru.brirolor.meetup.network.websocket.exchange

import java.util.Date

data class WebsocketChatMessage(
    val conferenceId: String,
    val messageId: String,
    val userIdHash: String,
    val user: String,
    val date: Date,
    val text: String,
    val isDeleted: Boolean
)

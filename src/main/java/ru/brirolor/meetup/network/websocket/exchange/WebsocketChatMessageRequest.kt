/*
 * Builds a ChatMessage request for a conference; the text and message id travel in the payload map
 * under the keys Text and MessageId.
 */
package ru.brirolor.meetup.network.websocket.exchange

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

class WebsocketChatMessageRequest(
    userId: String,
    conferenceId: String,
    messageId: String,
    text: String
) : WebsocketRequest(
    userId,
    // nil UUID as report id
    "00000000-0000-0000-0000-000000000000",
    conferenceId,
    WebsocketCommand.ChatMessage,
    mapOf(
        "Text" to text,
        "MessageId" to messageId
    )
)

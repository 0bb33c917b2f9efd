/*
 * Builds ChatMessage entities from the two network shapes of a message: ApiChatMessage, whose
 * fields may be null, and WebsocketChatMessage, whose fields are assigned as they come.
 */
package ru.brirolor.meetup.network.mapper

import java.util.Date

import ru.brirolor.meetup.entity.ChatMessage
import ru.brirolor.meetup.network.model.ApiChatMessage
import ru.brirolor.meetup.network.websocket.exchange.WebsocketChatMessage

/**
 * Messages from the history and from the websocket are both stored as synchronized.
 */
class ChatMessageMapper {
    /**
     * Null strings become empty, user and text are trimmed, and a missing date becomes the epoch,
     * Date(0L), so no field of the result is null.
     */
    fun map(source: ApiChatMessage): ChatMessage = ChatMessage().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        it.user = source.user.orEmpty().trim()
        it.userIdHash = source.userIdHash.orEmpty()
        it.date = source.date ?: Date(0L)
        it.text = source.text.orEmpty().trim()
        it.isSynchronized = true
    }

    /**
     * Nothing is trimmed or defaulted here, so whitespace sent over the socket stays in user and
     * text.
     */
    fun map(source: WebsocketChatMessage): ChatMessage = ChatMessage().also {
        it.id = source.messageId
        it.conferenceId = source.conferenceId
        it.user = source.user
        it.userIdHash = source.userIdHash
        it.date = source.date
        it.text = source.text
        it.isSynchronized = true
    }
}

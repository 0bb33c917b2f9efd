/*
 * Connects the chat websocket, the local chat store and the current session. Joining and sending
 * read userId and conferenceId from AuthInteractor at call time and pass them to
 * WebsocketInteractor. Incoming websocket messages are mirrored into ChatRepository and turned
 * into addition or deletion actions. Stored history is loaded for the current conference and
 * marked as the user's own by comparing user-id hashes.
 */
package ru.brirolor.meetup.interactor.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.meetup.extensions.Guid
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.repository.ChatRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.brirolor.meetup.entity.ChatMessage

class ChatInteractor(
        private val authInteractor: AuthInteractor,
        private val chatRepository: ChatRepository,
        private val websocketInteractor: WebsocketInteractor
) {
    fun joinChat(): Completable {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return websocketInteractor.joinChat(userId, conferenceId)
    }

    fun sendChatMessage(text: String): Completable {
        // The id is created when the method is called, not on subscribe, so resubscribing the
        // returned Completable reuses the same id.
        val messageId = Guid.newGuid()
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId

        return websocketInteractor.sendChatMessage(messageId, userId, conferenceId, text)
    }

    fun observeChatActions(): Observable<ChatMessageAction> =
            websocketInteractor.observeChatMessages()
                    .map {
                        // The repository write happens inside map, so it runs once per subscriber
                        // for every event.
                        if (it.isDeleted) {
                            chatRepository.deleteChatMessage(it.messageId)
                            ChatMessageDeletion(it.messageId)
                        } else {
                            // Read per message, so a change of user applies to later messages.
                            val userIdHash = authInteractor.userIdHash
                            chatRepository.writeChatMessage(it)
                            // Live messages are always flagged as synchronized, while stored ones
                            // keep their own flag.
                            ChatMessageAddition(ChatPersonalMessage(it.messageId, it.date, it.user, it.text, it.userIdHash == userIdHash, true))
                        }
                    }

    fun getChatMessages(strategy: DataFetchStrategy): Single<List<ChatPersonalMessage>> {
        val conferenceId = authInteractor.conferenceId
        return chatRepository.getChatMessages(conferenceId, strategy)
                .map(::createChatPersonalMessages)
    }

    /**
     * Sorted by date ascending. sortedBy is stable, so messages with equal dates keep repository
     * order.
     */
    private fun createChatPersonalMessages(messages: List<ChatMessage>): List<ChatPersonalMessage> {
        val userIdHash = authInteractor.userIdHash
        return messages
                .map { ChatPersonalMessage(it.id, it.date, it.user, it.text, it.userIdHash == userIdHash, it.isSynchronized) }
                .sortedBy { it.date }
    }
}

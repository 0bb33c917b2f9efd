/*
 * Keeps a conference's chat messages in a local Realm store and serves them by a chosen strategy:
 * from the store, from the server, or from the store unless its recorded update is old. Server
 * reads ask only for changes since the stored last-sync time, apply the deletions and new messages
 * to the store, save new sync and update times, and then answer by re-reading the store. Live
 * websocket messages and single deletions go straight to the store.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction

import io.reactivex.Single
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.ChatMessage
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ChatMessageMapper
import ru.brirolor.meetup.network.model.ApiChatMessage
import ru.brirolor.meetup.network.websocket.exchange.WebsocketChatMessage
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ChatRepository(
        private val serviceApi: ServiceApi,
        private val syncRepository: SyncRepository,
        private val dateInteractor: DateInteractor,
        private val chatMessageMapper: ChatMessageMapper
) {

    companion object {

        /**
         * Ten minutes, or 600000 ms; a recorded update younger than this is served from the store.
         */
        private val CACHE_PERIOD = TimeUnit.MINUTES.toMillis(10)

    }

    fun getChatMessages(conferenceId: String, strategy: DataFetchStrategy) =
            when (strategy) {
                DataFetchStrategy.Local -> getChatMessagesLocal(conferenceId)
                DataFetchStrategy.Cache -> getChatMessagesCached(conferenceId)
                DataFetchStrategy.Remote -> getChatMessagesRemote(conferenceId)
            }

    fun deleteChatMessage(id: String) {
        ChatMessage().delete { equalTo(ChatMessage::id.name, id) }
    }

    fun writeChatMessage(message: WebsocketChatMessage) {
        chatMessageMapper.map(message).createOrUpdate()
    }

    /**
     * The query runs when the Single is subscribed, not when this method is called.
     */
    private fun getChatMessagesLocal(conferenceId: String) =
            Single.fromCallable { ChatMessage().query { equalTo(ChatMessage::conferenceId.name, conferenceId) } }!!
                    .subscribeOnIo()!!

    private fun getChatMessagesCached(conferenceId: String): Single<kotlin.collections.List<ChatMessage>> {

        val chatLastUpdate = syncRepository.getChatLastUpdate(conferenceId)

        // 0 means no update has been recorded, so there is no local copy to fall back on and the
        // server is asked, its error reaching the caller.
        if (chatLastUpdate == 0L) {
            return getChatMessagesRemote(conferenceId)
        }

        // Example: with the last update at T, a call at T+12 min exceeds the period, so the server
        // is asked and any error falls back to the stored copy. A call at T+5 min reads the store
        // alone.
        if (dateInteractor.getCurrentTime() - chatLastUpdate >= CACHE_PERIOD) {
            return getChatMessagesRemote(conferenceId)
                    .onErrorResumeNext {
                        getChatMessagesLocal(conferenceId)
                    }
        }

        return getChatMessagesLocal(conferenceId)

    }

    private fun getChatMessagesRemote(conferenceId: String): Single<List<ChatMessage>> {

        val lastSyncTime = syncRepository.getChatLastSync(conferenceId)

        return serviceApi.getChatMessages(conferenceId, lastSyncTime)
                .doOnSuccess {
                    deleteChatMessages(it.deleted)
                    writeChatMessages(it.data)
                }
                .doOnSuccess {
                    syncRepository.setChatLastSync(conferenceId, it.lastSync)
                    syncRepository.setChatLastUpdate(conferenceId, dateInteractor.getCurrentTime())
                }
                .flatMap {
                    getChatMessagesLocal(conferenceId)
                }
                .subscribeOnIo()

    }

    private fun deleteChatMessages(chatMessageIds: List<String>) {
        ChatMessage().delete { `in`(ChatMessage::id.name, chatMessageIds.toTypedArray()) }
    }

    private fun writeChatMessages(chatMessages: List<ApiChatMessage>): List<ChatMessage> {
        val chatMessagesConverted = chatMessages.map { chatMessageMapper.map(it) }
        // An empty delta skips opening a Realm and its transaction.
        if (chatMessagesConverted.isNotEmpty()) {
            val realm = RealmConfigStore.fetchConfiguration(ChatMessage::class.java)?.realm()
                    ?: Realm.getDefaultInstance()
            realm.transaction {
                // Only the first message is checked for an auto-increment key, since all entries
                // are ChatMessage. Each message is then inserted or updated, depending on whether
                // it has a primary key.
                if (chatMessagesConverted.first().isAutoIncrementPK()) {
                    chatMessagesConverted.initPk(realm)
                }
                chatMessagesConverted.forEach { if (it.hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(it) else realm.copyToRealm(it) }
            }
        }
        return chatMessagesConverted
    }

}

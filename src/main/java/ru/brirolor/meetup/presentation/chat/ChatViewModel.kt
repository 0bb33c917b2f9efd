/*
 * Drives a chat screen. On construction it connects the websocket, subscribes to chat actions and
 * connection state, and then fetches the whole message list from the remote source. A full list is
 * sorted, while a single addition or deletion edits a copy of the current items. Either result is
 * diffed against `messages` and applied together with a scroll hint in `scrollStrategy`. Each
 * websocket state reaches `connectionState`, and every OPEN after the first leads to a silent
 * reload. All subscriptions are handed to `disposeLater`.
 */
package ru.brirolor.meetup.presentation.chat

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.neovisionaries.ws.client.WebSocketState

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.meetup.extensions.DateFormat
import ru.brirolor.meetup.extensions.formatLocal
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.chat.ChatInteractor
import ru.brirolor.meetup.interactor.chat.ChatMessageAction
import ru.brirolor.meetup.interactor.chat.ChatMessageAddition
import ru.brirolor.meetup.interactor.chat.ChatMessageDeletion
import ru.brirolor.meetup.interactor.chat.ChatPersonalMessage
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.presentation.common.MutableLiveField
import ru.brirolor.meetup.presentation.common.SingleLiveEvent
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

import timber.log.Timber

class ChatViewModel(private val router: Router,
                    private val chatInteractor: ChatInteractor,
                    private val dataErrorHandler: DataErrorHandler,
                    private val websocketInteractor: WebsocketInteractor) : BaseViewModel() {

    val isLoading = ObservableBoolean()
    val messages = DiffObservableList(comparator)
    val userMessage = ObservableField<String>()

    val scrollStrategy = SingleLiveEvent<ChatScrollStrategy>()
    val connectionState = MutableLiveField<WebSocketState>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so `messages` and
     * the other fields above already exist when these calls subscribe and their callbacks touch
     * them.
     */
    init {
        initWebsocket()
        initObservers()
        loadMessages(ChatScrollStrategy.Bottom, showProgress = true)
    }

    fun sendMessage() {
        // A null field becomes empty, and text made only of whitespace is never sent.
        val text = userMessage.get().orEmpty().trim()

        if (text.isEmpty()) {
            return
        }

        val disposable = chatInteractor
                .sendChatMessage(text)
                .observeOnUi()
                .subscribe({
                    // The input is cleared only on success, so after a failed send the text stays
                    // for another try.
                    userMessage.set("")
                }, { error ->
                    dataErrorHandler.handleChatSend(error, router::showSystemMessage)
                })

        disposeLater(disposable)
    }

    fun refreshMessages() {
        // Unlike the initial load, this passes None, so a manual refresh does not move the list.
        loadMessages(ChatScrollStrategy.None, showProgress = true)
    }

    private fun initWebsocket() {
        websocketInteractor.connect()
    }

    private fun initObservers() {
        initChatActionsObserver()
        initWebsocketStateObserver()
    }

    private fun initChatActionsObserver() {
        val disposable = chatInteractor
                .observeChatActions()
                .observeOnUi()
                .map { createCollectionDiffResult(it) }
                .subscribe({ result ->
                    messages.update(result.collection, result.diff)

                    // Every applied action scrolls to the bottom, deletions included.
                    scrollStrategy.setValue(ChatScrollStrategy.BottomAnimatedSnap)
                }, {
                    Timber.e(it)
                })

        disposeLater(disposable)
    }

    private fun initWebsocketStateObserver() {
        // States are posted with postValue because this step runs before observeOnUi. Because
        // skip(1) comes after flatMapSingle, the first OPEN still performs a join and only its
        // reload is dropped. A join error becomes 0, so one failed join does not end the stream.
        val disposable = websocketInteractor
                .observeStateEvents()
                .doOnNext { connectionState.postValue(it.state) }
                .filter { it.state == WebSocketState.OPEN }
                // Join the chat again every time we reconnect; a failed join is logged and the
                // stream goes on to the next reconnect
                .flatMapSingle { chatInteractor.joinChat().toSingleDefault(0).onErrorReturn { Timber.e(it); 0 } }
                // Skip the very first connection (= we're not "reconnecting")
                .skip(1)
                .observeOnUi()
                .subscribe({
                    // Load, because many messages may have come while we were reconnecting
                    loadMessages(ChatScrollStrategy.Bottom, showProgress = false)
                }, {
                    // This is reached only when the state stream itself fails, because join errors
                    // are turned into 0 further up.
                    Timber.e(it)
                })

        disposeLater(disposable)
    }

    private fun loadMessages(scrollingStrategy: ChatScrollStrategy, showProgress: Boolean) {
        val disposable = chatInteractor
                .getChatMessages(DataFetchStrategy.Remote)
                .observeOnUi()
                .map { createCollectionDiffResult(it) }
                .doOnSubscribe { if (showProgress) isLoading.set(true) }
                .doAfterTerminate { if (showProgress) isLoading.set(false) }
                .subscribe({ result ->
                    messages.update(result.collection, result.diff)
                    // The hint is set only after the new list is applied, so the view scrolls over
                    // the updated content.
                    scrollStrategy.setValue(scrollingStrategy)
                }, { error ->
                    dataErrorHandler.handle(error, router::showSystemMessage)
                })

        disposeLater(disposable)
    }

    /**
     * This runs after observeOnUi, so the diff is computed on the UI thread against the list as it
     * is when the update is applied. Sorting uses the raw date, not the formatted HH:MM text.
     */
    private fun createCollectionDiffResult(list: List<ChatPersonalMessage>): DiffCollectionResult<ChatListItemViewModel> {
        // sortedBy is stable, so messages with equal dates keep their source order. For example,
        // dates 10:05 and 09:58 become [09:58, 10:05].
        val chatModels = list
                .sortedBy { it.date }
                .map(::createChatItemViewModel)

        // The diff is taken against the current contents, and update then applies this same list
        // together with its diff.
        val diffResult = messages.calculateDiff(chatModels)

        return DiffCollectionResult(diffResult, chatModels)
    }

    private fun createCollectionDiffResult(action: ChatMessageAction): DiffCollectionResult<ChatListItemViewModel> {
        val updatedCollection = when (action) {
            is ChatMessageAddition -> {
                val messageModel = createChatItemViewModel(action.message)

                // An addition is appended at the end without re-sorting. For example, [a, b, c]
                // plus an edited b' gives [a, c, b'], and an older-dated newcomer also lands last.
                messages
                        .toMutableList()
                        // We need to replace if message exists, not add a new one
                        .apply { removeAll { it.id == messageModel.id } }
                        .apply { add(messageModel) }
            }
            is ChatMessageDeletion -> {
                // If no item has this id, the copy matches the current list and no change is
                // applied.
                messages
                        .toMutableList()
                        // All messages with this ID are deleted
                        .apply { removeAll { it.id == action.id } }
            }
            else -> {
                // This throws inside map, so the actions subscription ends in its error handler,
                // and later actions are no longer received.
                throw NotImplementedError("Unexpected chat action `$action`")
            }
        }

        val diffResult = messages.calculateDiff(updatedCollection)

        return DiffCollectionResult(diffResult, updatedCollection)
    }

    private fun createChatItemViewModel(message: ChatPersonalMessage): ChatListItemViewModel {
        // Own messages show "Я" instead of the sender name, and the time is reduced to HH_MM text
        // for display.
        return ChatListItemViewModel(
                id = message.id,
                user = if (message.isMine) "Я" else message.user,
                date = message.date.formatLocal(DateFormat.HH_MM),
                text = message.text,
                isMine = message.isMine,
                isSynchronized = message.isSynchronized)
    }

    companion object {

        /**
         * Items are paired by id, so an edited message shows as a changed row rather than a
         * removal plus an insertion. areContentsTheSame relies on the item type's ==.
         */
        private val comparator =
                object : DiffObservableList.Callback<ChatListItemViewModel> {
                    override fun areItemsTheSame(a: ChatListItemViewModel, b: ChatListItemViewModel): Boolean {
                        return a.id == b.id
                    }

                    override fun areContentsTheSame(a: ChatListItemViewModel, b: ChatListItemViewModel): Boolean {
                        return a == b
                    }
                }
    }
}

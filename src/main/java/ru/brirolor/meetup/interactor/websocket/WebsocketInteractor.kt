/*
 * Keeps a websocket connection alive and turns its incoming messages into typed app models.
 * connect() starts five Rx subscriptions, each only once. A status timer and a network watcher
 * restart the client when the link drops. A ping timer sends pings and restarts the client after
 * server silence. Two listeners refresh serverLastActiveTime when a server Ping or the OPEN state
 * arrives. disconnect() disposes the subscriptions, clears them and closes the client, so
 * connect() recreates them afterwards. The send methods pass request objects to
 * websocketClient.send, and the observe methods filter messages by command and fill missing fields
 * with defaults.
 */
package ru.brirolor.meetup.interactor.websocket

import android.app.Application
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.neovisionaries.ws.client.WebSocketState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.extensions.toDateOrEmpty
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.websocket.WebsocketClient
import ru.brirolor.meetup.network.websocket.event.WebsocketCommand
import ru.brirolor.meetup.network.websocket.event.WebsocketStateChangedEvent
import ru.brirolor.meetup.network.websocket.exchange.WebsocketChatMessage
import ru.brirolor.meetup.network.websocket.exchange.WebsocketChatMessageRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketJoinReportRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketPingRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestion
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestionRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestionUserVote
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestionVote
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestionVoteRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportVote
import ru.brirolor.meetup.network.websocket.exchange.WebsocketVoteReportRequest
import timber.log.Timber

class WebsocketInteractor(
        private val application: Application,
        private val authInteractor: AuthInteractor,
        private val dateInteractor: DateInteractor,
        private val websocketClient: WebsocketClient
) {
    /**
     * The poll and ping periods are milliseconds, because they are passed with
     * TimeUnit.MILLISECONDS; SERVER_DISCONNECT_TIME is compared against differences of
     * dateInteractor.getCurrentTime(), and CONNECTION_TIMEOUT goes to websocketClient.connect
     * unchanged.
     */
    companion object {
        private const val ZERO_REPORT_ID = "00000000-0000-0000-0000-000000000000"
        private const val CONNECTION_TIMEOUT = 10000
        private const val CONNECTION_STATUS_POLL_TIME = 11000L
        private const val SERVER_PING_TIME = 20000L
        private const val SERVER_DISCONNECT_TIME = 21000L
    }

    /**
     * Each poller is null until connect() creates it and again after disconnect() runs; a non-null
     * value marks a live subscription that must not be created a second time.
     */
    private var statusPoller: Disposable? = null
    private var serverPoller: Disposable? = null
    private var networkPoller: Disposable? = null
    private var serverPingPoller: Disposable? = null
    private var connectionPoller: Disposable? = null

    /**
     * Stays null until the first server Ping or OPEN state arrives; while it is null,
     * handleServerPoller never forces a reconnect.
     */
    private var serverLastActiveTime: Long? = null

    /**
     * The null checks keep repeated calls from stacking duplicate subscriptions, but
     * websocketClient.connect itself runs on every call.
     */
    fun connect() {
        if (statusPoller == null) {
            statusPoller = createStatusPoller()
        }
        if (serverPoller == null) {
            serverPoller = createServerPoller()
        }
        if (networkPoller == null) {
            networkPoller = createNetworkPoller()
        }
        if (serverPingPoller == null) {
            serverPingPoller = createServerPingPoller()
        }
        if (connectionPoller == null) {
            connectionPoller = createConnectionPoller()
        }
        websocketClient.connect(CONNECTION_TIMEOUT)
    }

    /**
     * Nothing runs until the Completable is subscribed. The disposed pollers are cleared, so the
     * next connect() makes new ones.
     */
    fun disconnect(): Completable = Completable
            .fromAction {
                statusPoller?.dispose()
                serverPoller?.dispose()
                networkPoller?.dispose()
                serverPingPoller?.dispose()
                connectionPoller?.dispose()
                statusPoller = null
                serverPoller = null
                networkPoller = null
                serverPingPoller = null
                connectionPoller = null
                websocketClient.disconnect()
            }

    /**
     * Observable.interval emits nothing at subscription, so the first status check comes 11000 ms
     * after connect(), then every 11000 ms.
     */
    private fun createStatusPoller(): Disposable = Observable
            .interval(CONNECTION_STATUS_POLL_TIME, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .subscribe({ handleStatusPoller() }, Timber::e)

    private fun handleStatusPoller() {
        // Only a client that is neither connected nor connecting is restarted; an attempt still in
        // progress is left to finish.
        if (!websocketClient.isConnected && !websocketClient.isConnecting) {
            websocketClient.disconnect()
            websocketClient.connect(CONNECTION_TIMEOUT)
        }
    }

    /**
     * Every 20000 ms a ping is sent and then the silence check runs; flatMapSingle subscribes each
     * send without waiting for the previous one to end.
     */
    private fun createServerPoller(): Disposable = Observable
            .interval(SERVER_PING_TIME, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .flatMapSingle {
                // A failed ping is logged and the loop goes on to the silence check.
                websocketClient.send(WebsocketPingRequest(userId = authInteractor.userId))
                        .doOnError(Timber::e).onErrorComplete().toSingleDefault(0)
            }
            .subscribe({ handleServerPoller() }, Timber::e)

    private fun createNetworkPoller(): Disposable = ReactiveNetwork
            .observeNetworkConnectivity(application)
            .observeOnUi()
            .subscribe({ handleNetworkPoller(it) }, Timber::e)

    /**
     * States other than CONNECTED and DISCONNECTED fall to else and change nothing.
     */
    private fun handleNetworkPoller(connectivity: Connectivity) {
        when (connectivity.state()) {
            NetworkInfo.State.CONNECTED -> websocketClient.connect(CONNECTION_TIMEOUT)
            NetworkInfo.State.DISCONNECTED -> websocketClient.disconnect()
            else -> Unit
        }
    }

    /**
     * Only messages with the Ping command count as server activity; other traffic does not refresh
     * serverLastActiveTime.
     */
    private fun createServerPingPoller(): Disposable = websocketClient
            .observeMessages()
            .filter { it.command == WebsocketCommand.Ping }
            .subscribe({ serverLastActiveTime = dateInteractor.getCurrentTime() }, Timber::e)

    // Reconnects when the server has not been heard from for too long
    private fun handleServerPoller() {
        val currentTime = dateInteractor.getCurrentTime()
        // With the last activity at 1000, a check at 21000 sees a gap of 20000 and does nothing,
        // while a check at 22000 sees 21000 and restarts the client.
        serverLastActiveTime?.let { pingTime ->
            if (currentTime - pingTime >= SERVER_DISCONNECT_TIME) {
                websocketClient.disconnect()
                websocketClient.connect(CONNECTION_TIMEOUT)
            }
        }
    }

    /**
     * Stamping the time on OPEN gives a fresh connection a full 21000 window before
     * handleServerPoller can restart it because of an older, stale timestamp.
     */
    private fun createConnectionPoller(): Disposable = observeStateEvents()
            .filter { it.state == WebSocketState.OPEN }
            .subscribe({ serverLastActiveTime = dateInteractor.getCurrentTime() }, Timber::e)

    /**
     * The same constant is sent as both the old and the new report id.
     */
    fun joinChat(userId: String, conferenceId: String): Completable = WebsocketJoinReportRequest(
            userId = userId,
            conferenceId = conferenceId,
            oldReportId = ZERO_REPORT_ID,
            newReportId = ZERO_REPORT_ID
    ).let { websocketClient.send(it) }

    /**
     * A null previousReportId is replaced by ZERO_REPORT_ID, the value joinChat sends for both
     * ids.
     */
    fun joinReportVoting(userId: String, conferenceId: String, newReportId: String, previousReportId: String?): Completable =
            WebsocketJoinReportRequest(
                    userId,
                    conferenceId,
                    newReportId,
                    previousReportId
                            ?: ZERO_REPORT_ID
            ).let { websocketClient.send(it) }

    fun sendChatMessage(
            messageId: String,
            userId: String,
            conferenceId: String,
            text: String
    ): Completable = WebsocketChatMessageRequest(
            userId = userId,
            conferenceId = conferenceId,
            messageId = messageId,
            text = text
    ).let { websocketClient.send(it) }

    fun sendReportQuestion(reportId: String, userId: String, conferenceId: String, content: String): Completable =
            WebsocketReportQuestionRequest(userId, conferenceId, reportId, content)
                    .let { websocketClient.send(it) }

    fun sendReportQuestionVote(userId: String, conferenceId: String, reportId: String, questionId: String): Completable =
            WebsocketReportQuestionVoteRequest(userId, conferenceId, reportId, questionId)
                    .let { websocketClient.send(it) }

    fun changeReportVote(userId: String, conferenceId: String, reportId: String, vote: Int): Completable =
            WebsocketVoteReportRequest(userId, conferenceId, reportId, vote)
                    .let { websocketClient.send(it) }

    fun observeReportVotes(): Observable<WebsocketReportVote> = websocketClient
            .observeMessages()
            .filter { it.command == WebsocketCommand.ReportRating }
            .map {
                // A message with no params maps to an empty map, so every lookup falls back to a
                // default. A missing reportId becomes "". Rating "4.5" gives 4.5, while a missing
                // or unparsable value such as "n/a" gives 0.0.
                val param = it.params ?: emptyMap()
                WebsocketReportVote(
                        reportId = it.reportId ?: "",
                        rating = param["Rating"]?.toDoubleOrNull() ?: 0.0
                )
            }

    fun observeReportQuestions(): Observable<WebsocketReportQuestion> = websocketClient
            .observeMessages()
            .filter { it.command == WebsocketCommand.NewQuestion }
            .map {
                // conferenceId and reportId come from the message itself; the question fields come
                // from params, and each missing entry becomes "".
                val param = it.params ?: emptyMap()
                WebsocketReportQuestion(
                        conferenceId = it.conferenceId ?: "",
                        reportId = it.reportId ?: "",
                        content = param["Content"] ?: "",
                        date = (param["Date"] ?: "").toDateOrEmpty(),
                        questionId = param["QuestionId"] ?: "",
                        user = param["User"] ?: ""
                )
            }

    fun observeReportQuestionVotes(): Observable<WebsocketReportQuestionVote> = websocketClient
            .observeMessages()
            .filter { it.command == WebsocketCommand.QuestionLike }
            .map {
                val param = it.params ?: emptyMap()
                WebsocketReportQuestionVote(
                        questionId = param["QuestionId"] ?: "",
                        likeCount = param["Likes"]?.toIntOrNull() ?: 0
                )
            }

    fun observeReportQuestionUserVotes(): Observable<WebsocketReportQuestionUserVote> = websocketClient
            .observeMessages()
            .filter { it.command == WebsocketCommand.QuestionLikedByUser }
            .map {
                val param = it.params ?: emptyMap()
                WebsocketReportQuestionUserVote(
                        questionId = param["QuestionId"] ?: "",
                        isLiked = param["IsLiked"]?.toBoolean() ?: false
                )
            }

    fun observeChatMessages(): Observable<WebsocketChatMessage> = websocketClient
            .observeMessages()
            .filter { it.command == WebsocketCommand.ChatMessage }
            .map {
                // A missing IsDeleted entry becomes "" before toBoolean and so reads as false.
                val param = it.params ?: emptyMap()
                WebsocketChatMessage(
                        conferenceId = it.conferenceId ?: "",
                        messageId = param["MessageId"] ?: "",
                        userIdHash = param["UserIdHash"] ?: "",
                        user = param["User"] ?: "",
                        date = (param["Date"] ?: "").toDateOrEmpty(),
                        text = param["Text"] ?: "",
                        isDeleted = (param["IsDeleted"] ?: "").toBoolean()
                )
            }

    /**
     * Consecutive equal events are dropped, so subscribers such as createConnectionPoller see each
     * state change once.
     */
    fun observeStateEvents(): Observable<WebsocketStateChangedEvent> = websocketClient
            .observeStates()
            .distinctUntilChanged()
}

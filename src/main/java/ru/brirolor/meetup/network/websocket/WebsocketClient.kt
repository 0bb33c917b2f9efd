/*
 * Keeps one socket to a fixed endpoint and moves JSON over it: send turns a request into a text
 * frame with Gson, and observeMessages parses incoming frames into WebsocketResponse. One
 * listener, shared by every socket the client creates, feeds connection states into stateSubject
 * and raw text into eventSubject. send only succeeds after connect has produced an OPEN socket;
 * otherwise it fails with a WebsocketException holding the state.
 */
package ru.brirolor.meetup.network.websocket

import com.google.gson.Gson
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.network.websocket.event.WebsocketMessageEvent
import ru.brirolor.meetup.network.websocket.event.WebsocketStateChangedEvent
import ru.brirolor.meetup.network.websocket.exchange.WebsocketException
import ru.brirolor.meetup.network.websocket.exchange.WebsocketRequest
import ru.brirolor.meetup.network.websocket.exchange.WebsocketResponse
import ru.brirolor.meetup.network.websocket.exchange.WebsocketState
import timber.log.Timber

class WebsocketClient(
    private val gson: Gson,
    private val endpoint: String
) {

    private var socket: WebSocket? = null

    /**
     * Only WebsocketMessageEvent is pushed here; text arriving while nobody subscribes is lost.
     */
    private val eventSubject = PublishSubject.create<Any>()

    /**
     * Replays the latest state to each new subscriber, so a late observer still learns whether the
     * socket is open.
     */
    private val stateSubject = BehaviorSubject.create<WebsocketStateChangedEvent>()

    private val websocketListener = createSocketListener()

    val isConnected
        get() = socket?.state == WebSocketState.OPEN

    val isConnecting
        get() = socket?.state == WebSocketState.CONNECTING

    fun connect(timeout: Int) {
        // A socket that exists and is not CLOSED is kept, so calls during CONNECTING or OPEN do
        // nothing.
        if (socket == null || socket?.state == WebSocketState.CLOSED) socket = createSocketAndConnect(timeout)
    }

    fun disconnect() {
        socket?.disconnect()
        // Dropping the reference makes isConnected false at once and lets the next connect build a
        // fresh socket.
        socket = null
    }

    fun send(request: WebsocketRequest): Completable {
        return Completable
            .create { emitter ->
            val socket = socket

            // The field is copied to a local when the Completable is subscribed, so a concurrent
            // disconnect cannot null it between the checks.
            if (socket == null) {
                emitter.tryOnError(WebsocketException(WebsocketState.EMPTY))

            } else if (socket.state == WebSocketState.OPEN) {
                socket.sendText(gson.toJson(request))
                // Completion means sendText returned, not that the server received the frame.
                emitter.onComplete()

            } else {
                if (!emitter.isDisposed) emitter.tryOnError(WebsocketException(WebsocketState.fromState(socket.state)))
            }

        }.subscribeOnIo()
    }

    fun observeStates(): Observable<WebsocketStateChangedEvent> = stateSubject.subscribeOnIo()

    /**
     * A text Gson cannot parse makes fromJson throw, ending that subscriber's stream with an
     * error.
     */
    fun observeMessages(): Observable<WebsocketResponse> = eventSubject
        .ofType(WebsocketMessageEvent::class.java)
        .map { gson.fromJson(it.message, WebsocketResponse::class.java) }
        .subscribeOnIo()

    private fun createSocketAndConnect(timeout: Int): WebSocket? {

        return try {
            // connectAsynchronously returns at once; open arrives later via onConnected, failure
            // via onStateChanged. Only synchronous creation errors reach the catch. The socket is
            // held before it connects, so a send made on OPEN finds it.
            WebSocketFactory()
                .createSocket(endpoint, timeout)
                .addListener(websocketListener)
                .also { socket = it }
                .connectAsynchronously()

        } catch (e: Throwable) {
            Timber.e(e, "WebsSocket creation failed")
            // connect stores this null, so the next connect tries again.
            null
        }
    }

    private fun createSocketListener() = object : WebSocketAdapter() {

        // OPEN is told from onConnected: the socket changes to OPEN before its writing thread
        // starts, and a frame sent in between is dropped.
        override fun onStateChanged(websocket: WebSocket, newState: WebSocketState) {
            if (newState == WebSocketState.OPEN) return
            stateSubject.onNext(WebsocketStateChangedEvent(newState))
        }

        override fun onConnected(websocket: WebSocket, headers: Map<String, List<String>>) {
            stateSubject.onNext(WebsocketStateChangedEvent(WebSocketState.OPEN))
        }

        override fun onTextMessage(websocket: WebSocket, text: String) {
            eventSubject.onNext(WebsocketMessageEvent(text))
        }
    }
}

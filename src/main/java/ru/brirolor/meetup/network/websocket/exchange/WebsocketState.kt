/*
 * Collapses the websocket library's connection states into the app's four states.
 */
package ru.brirolor.meetup.network.websocket.exchange

import com.neovisionaries.ws.client.WebSocketState

enum class WebsocketState {
    EMPTY,
    CONNECTED,
    CONNECTING,
    DISCONNECTED;

    companion object {
        /**
         * CLOSING and CLOSED both give DISCONNECTED, and the when is exhaustive, so a new library
         * state would break compilation.
         */
        fun fromState(state: WebSocketState): WebsocketState {
            return when (state) {
                WebSocketState.CREATED -> WebsocketState.EMPTY
                WebSocketState.CONNECTING -> WebsocketState.CONNECTING
                WebSocketState.OPEN -> WebsocketState.CONNECTED
                WebSocketState.CLOSING -> WebsocketState.DISCONNECTED
                WebSocketState.CLOSED -> WebsocketState.DISCONNECTED
            }
        }
    }
}

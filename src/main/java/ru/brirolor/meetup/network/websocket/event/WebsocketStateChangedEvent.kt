/*
 * Carries one connection state pushed by the client's socket listener.
 */
package ru.brirolor.meetup.network.websocket.event

import com.neovisionaries.ws.client.WebSocketState

data class WebsocketStateChangedEvent(val state: WebSocketState)

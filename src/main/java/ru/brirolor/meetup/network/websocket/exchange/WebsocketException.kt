/*
 * Error that send emits, carrying the socket's state when sending failed.
 */
package ru.brirolor.meetup.network.websocket.exchange

data class WebsocketException(val state: WebsocketState) : Exception()

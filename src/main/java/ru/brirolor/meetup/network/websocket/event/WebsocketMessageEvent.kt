/*
 * Wraps one raw text frame before observeMessages parses it as JSON.
 */
package ru.brirolor.meetup.network.websocket.event

data class WebsocketMessageEvent(val message: String)

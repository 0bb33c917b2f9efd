package ru.brirolor.meetup.network.websocket.exchange

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

/**
 * Ping sends only the user id, with an empty payload.
 */
class WebsocketPingRequest(userId: String) : WebsocketRequest(
    userId,
    // nil UUIDs as report and conference ids
    "00000000-0000-0000-0000-000000000000",
    "00000000-0000-0000-0000-000000000000",
    WebsocketCommand.Ping,
    emptyMap()
)

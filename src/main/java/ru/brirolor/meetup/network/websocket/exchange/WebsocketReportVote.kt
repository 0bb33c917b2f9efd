/*
 * Holds a report identifier paired with a fractional rating value.
 */
package ru.brirolor.meetup.network.websocket.exchange

data class WebsocketReportVote(
        val reportId: String,
        val rating: Double
)

/*
 * Defines the shared wire shape of outgoing websocket requests. Its private fields reach the JSON
 * only through the Gson SerializedName keys, and subclasses fix the command and params.
 */
package ru.brirolor.meetup.network.websocket.exchange

import com.google.gson.annotations.SerializedName

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

sealed class WebsocketRequest(
        @SerializedName("UserId") private val userId: String,
        @SerializedName("ReportId") private val reportId: String,
        @SerializedName("ConferenceId") private val conferenceId: String,
        @SerializedName("Command") private val command: WebsocketCommand,
        @SerializedName("Params") private val params: Map<String, String>
)

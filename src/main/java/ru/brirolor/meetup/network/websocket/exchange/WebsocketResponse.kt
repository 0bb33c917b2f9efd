/*
 * Models an incoming websocket message that Gson fills by reflection from the capitalised JSON
 * keys, since its setters are private and it takes no constructor arguments. Equality, hashing and
 * the string form all cover the same five fields.
 */
package ru.brirolor.meetup.network.websocket.exchange

import com.google.gson.annotations.SerializedName

import ru.brirolor.meetup.network.websocket.event.WebsocketCommand

class WebsocketResponse {
    /**
     * No getter is exposed, yet userId still takes part in equals, hashCode and toString.
     */
    @SerializedName("UserId") private var userId: String? = null
    @SerializedName("ReportId") var reportId: String? = null
        private set
    @SerializedName("ConferenceId") var conferenceId: String? = null
        private set
    @SerializedName("Command") var command: WebsocketCommand? = null
        private set
    @SerializedName("Params") var params: Map<String, String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebsocketResponse) return false

        if (userId != other.userId) return false
        if (reportId != other.reportId) return false
        if (conferenceId != other.conferenceId) return false
        if (command != other.command) return false
        if (params != other.params) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, counting null as 0 and multiplying by 31 at
     * each step, so equal responses hash alike.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (reportId?.hashCode() ?: 0)
        result = 31 * result + (conferenceId?.hashCode() ?: 0)
        result = 31 * result + (command?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebsocketResponse(userId=$userId, reportId=$reportId, conferenceId=$conferenceId" +
                ", command=$command, params=$params)"
    }
}

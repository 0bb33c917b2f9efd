/*
 * Command kinds carried by requests; each SerializedName equals its constant's name, so Gson
 * writes and reads that name unchanged.
 */
package ru.brirolor.meetup.network.websocket.event

import com.google.gson.annotations.SerializedName

enum class WebsocketCommand {

    @SerializedName("Ping")
    Ping,

    @SerializedName("ChatMessage")
    ChatMessage,

    @SerializedName("NewQuestion")
    NewQuestion,

    @SerializedName("ChangeReport")
    ChangeReport,

    @SerializedName("ReportRating")
    ReportRating,

    @SerializedName("QuestionLike")
    QuestionLike,

    @SerializedName("QuestionLikedByUser")
    QuestionLikedByUser,
}

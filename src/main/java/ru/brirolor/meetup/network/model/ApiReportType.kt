/*
 * Gson reads and writes Report as "0" and Break as "1".
 */
package ru.brirolor.meetup.network.model

import com.google.gson.annotations.SerializedName

enum class ApiReportType {
    @SerializedName("0")
    Report,
    @SerializedName("1")
    Break
}

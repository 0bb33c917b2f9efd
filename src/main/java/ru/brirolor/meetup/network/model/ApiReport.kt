/*
 * Carries one schedule entry of a conference from the network; only rate and userRate are
 * non-nullable.
 */
package ru.brirolor.meetup.network.model

data class ApiReport(
    val id: String?,
    val conferenceId: String?,
    val title: String?,
    val description: String?,
    val period: ApiPeriod?,
    val rate: Double,
    val userRate: Int,
    val speakerIds: List<String>?,
    val type: ApiReportType?,
    val presentationUrl: String?
)

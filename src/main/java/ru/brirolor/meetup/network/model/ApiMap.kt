/*
 * Groups a possibly null list of ApiMapRegion values under a map id and a conference id.
 */
package ru.brirolor.meetup.network.model

data class ApiMap(
    val id: String? = null,
    val conferenceId: String? = null,
    val regions: List<ApiMapRegion>? = null
)

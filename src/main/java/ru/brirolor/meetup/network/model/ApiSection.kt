/*
 * Groups a conference's reports, by id, into one section with a position and date.
 */
package ru.brirolor.meetup.network.model

import java.util.Date

data class ApiSection(
    val id: String?,
    val conferenceId: String?,
    val title: String?,
    val reportIds: List<String>?,
    val position: Int,
    val date: Date?
)

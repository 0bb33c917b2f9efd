/*
 * News item of a conference, with nullable date, title and content.
 */
package ru.brirolor.meetup.network.model

import java.util.Date

data class ApiNews(
        val id: String?,
        val conferenceId: String?,
        val date: Date?,
        val title: String?,
        val content: String?
)

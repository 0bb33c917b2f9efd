/*
 * Holds one question on a report along with its like count and own-like flag.
 */
package ru.brirolor.meetup.network.model

import java.util.Date

data class ApiReportQuestion(
    val id: String?,
    val conferenceId: String?,
    val reportId: String?,
    private val userId: String?,
    val user: String?,
    val date: Date?,
    val content: String?,
    val likes: Int,
    val likedByMe: Boolean
)

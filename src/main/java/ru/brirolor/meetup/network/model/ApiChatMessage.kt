/*
 * Carries one chat message: id, conference id, user hash, sender, a java.util.Date and text. Every
 * field is nullable and defaults to null.
 */
package ru.brirolor.meetup.network.model

import java.util.Date

data class ApiChatMessage(
    val id: String? = null,
    val conferenceId: String? = null,
    val userIdHash: String? = null,
    val user: String? = null,
    val date: Date? = null,
    val text: String? = null
)

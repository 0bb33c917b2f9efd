/*
 * Describes a like or unlike of a question through adviceQuestionId and isLike. The three UUID
 * fields are private and default to null.
 */
package ru.brirolor.meetup.network.model

import java.util.UUID

data class ApiConsultationLike(
    private val id: UUID? = null,
    private val conferenceId: UUID? = null,
    private val userId: UUID? = null,
    val adviceQuestionId: String? = null,
    val isLike: Boolean = false
)

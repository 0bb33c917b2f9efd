/*
 * Holds a question with its answer, like count and flags. Unlike most models here it has no
 * defaults, so every value must be passed, and id and conferenceId are non-null.
 */
package ru.brirolor.meetup.network.model

data class ApiConsultation(
    val id: String,
    val conferenceId: String,
    val askedBy: String?,
    val content: String?,
    val answer: String?,
    val likesCount: Int,
    val hasAnswer: Boolean,
    val likedByMe: Boolean
)

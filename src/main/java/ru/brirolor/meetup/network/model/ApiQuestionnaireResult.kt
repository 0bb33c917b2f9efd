/*
 * One user's answers for one conference; every field is non-null.
 */
package ru.brirolor.meetup.network.model

data class ApiQuestionnaireResult(
        val userId: String,
        val conferenceId: String,
        val answers: List<ApiQuestionnaireAnswer>
)

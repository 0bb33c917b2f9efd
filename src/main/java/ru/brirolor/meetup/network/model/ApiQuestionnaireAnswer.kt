/*
 * One non-null answer text, linked to its questionnaire by questionnaireId.
 */
package ru.brirolor.meetup.network.model

data class ApiQuestionnaireAnswer(
        val text: String,
        val questionnaireId: String
)

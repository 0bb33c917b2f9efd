/*
 * Immutable row data; data-class equality drives the list's content diff.
 */
package ru.brirolor.meetup.presentation.questionnaire

data class QuestionnaireListItemViewModel(
    val id: String,
    val title: String,
    val answer: String,
    val isAnswered: Boolean
)

/*
 * Describes one questionnaire question with its title, position, current answer and options.
 */
package ru.brirolor.meetup.interactor.questionnaire

data class QuestionnaireDetails(
        val id: String,
        val title: String,
        val position: Int,
        val answer: String,
        val options: List<String>,
        val hasOwnOption: Boolean
)

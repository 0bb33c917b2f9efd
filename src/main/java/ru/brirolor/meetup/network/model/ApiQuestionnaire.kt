/*
 * Questionnaire question with nullable options; hasOwnOption, multiSelect and position are
 * non-null.
 */
package ru.brirolor.meetup.network.model

data class ApiQuestionnaire(
        val id: String?,
        val conferenceId: String?,
        val title: String?,
        val options: List<String>?,
        val hasOwnOption: Boolean,
        val multiSelect: Boolean,
        val position: Int
)

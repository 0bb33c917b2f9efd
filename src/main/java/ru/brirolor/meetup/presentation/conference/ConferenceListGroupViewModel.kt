/*
 * Holds one group header row for the conference list.
 */
package ru.brirolor.meetup.presentation.conference

data class ConferenceListGroupViewModel(
    override val id: String,
    val title: String
) : ConferenceListEntityViewModel

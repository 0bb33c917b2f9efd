/*
 * Holds one conference row's display strings in the list.
 */
package ru.brirolor.meetup.presentation.conference

data class ConferenceListItemViewModel(
    override val id: String,
    val title: String,
    val period: String,
    val address: String
) : ConferenceListEntityViewModel

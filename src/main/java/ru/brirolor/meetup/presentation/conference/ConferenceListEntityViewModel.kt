/*
 * Gives every conference list entry view model a string id.
 */
package ru.brirolor.meetup.presentation.conference

interface ConferenceListEntityViewModel {

    val id: String

}

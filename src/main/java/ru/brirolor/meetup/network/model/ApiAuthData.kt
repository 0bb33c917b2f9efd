/*
 * Holds a login and a conference id as one immutable value. Both fields are private, so only the
 * constructor and the generated data-class methods reach them.
 */
package ru.brirolor.meetup.network.model

data class ApiAuthData(
    private val login: String,
    private val conferenceId: String
)

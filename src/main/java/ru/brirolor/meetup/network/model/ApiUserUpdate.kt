/*
 * Wraps a single ApiFio for a user update; the field is private to the class.
 */
package ru.brirolor.meetup.network.model

data class ApiUserUpdate(
    private val fio: ApiFio
)

/*
 * Holds a name, surname and patronymic as nullable strings with no defaults, so all three must be
 * passed.
 */
package ru.brirolor.meetup.network.model

data class ApiFio(
    val name: String?,
    val surname: String?,
    val patronymic: String?
)

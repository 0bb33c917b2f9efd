/*
 * Pairs a user id with a token. Both are nullable and null by default.
 */
package ru.brirolor.meetup.network.model

data class ApiAuthResult(
    val userId: String? = null,
    val token: String? = null
)

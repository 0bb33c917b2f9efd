/*
 * Pairs a user id with old and new push tokens; every field is private.
 */
package ru.brirolor.meetup.network.model

data class ApiUserPushToken(
    private val userId: String,
    private val oldToken: String?,
    private val newToken: String?
)

/*
 * Holds one contact with title, email, phone and comment, each null by default. position is an Int
 * defaulting to 0.
 */
package ru.brirolor.meetup.network.model

data class ApiContact(
    val id: String? = null,
    val conferenceId: String? = null,
    val title: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val comment: String? = null,
    val position: Int = 0
)

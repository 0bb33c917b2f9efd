/*
 * Describes one conference speaker.
 */
package ru.brirolor.meetup.network.model

data class ApiSpeaker(
    val id: String?,
    val conferenceId: String?,
    val fio: ApiFio?,
    val image: String?,
    val description: String?
) {
    /**
     * It sits outside the constructor, so equals, copy and toString ignore it.
     */
    var photoUrl: String? = null
}

/*
 * Describes one conference participant with contact, ticket, place and row data.
 */
package ru.brirolor.meetup.network.model

data class ApiUser(
    val id: String?,
    val conferenceId: String?,
    val fio: ApiFio?,
    val inn: String?,
    val email: String?,
    val phone: String?,
    val organization: String?,
    val ticketImage: String?,
    val participantCode: Int?,
    val place: String?,
    val placeRow: String?,
    val photoBase64: String?,
    private val pointsDelta: Int,
    val isVip: Boolean,
    val isOnlineUser: Boolean?
) {
    /**
     * photoUrl and ticketImageUrl sit outside the constructor, so equals, copy and toString ignore
     * both.
     */
    var photoUrl: String? = null
    var ticketImageUrl: String? = null
}

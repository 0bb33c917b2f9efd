/*
 * Conference promotion with image, texts, about and request URLs, and a non-null position.
 */
package ru.brirolor.meetup.network.model

data class ApiPromotion(
        val id: String?,
        val conferenceId: String?,
        val image: String?,
        val title: String?,
        val comment: String?,
        val description: String?,
        val aboutUrl: String?,
        val requestUrl: String?,
        val position: Int
) {
    /**
     * Declared in the body, so data-class equality and copy ignore it.
     */
    var imageUrl: String? = null
}

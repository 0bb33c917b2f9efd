/*
 * Promotion request in which every field is non-null, so each one must be given when it is built.
 */
package ru.brirolor.meetup.network.model

data class ApiPromotionRequest(
        val id: String,
        val conferenceId: String,
        val fio: ApiFio,
        val userId: String,
        val promotionId: String,
        val inn: String,
        val phone: String,
        val organization: String
)

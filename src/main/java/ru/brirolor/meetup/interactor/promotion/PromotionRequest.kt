/*
 * Holds the promotion ids and user details that sendPromotionRequest passes to the repository.
 */
package ru.brirolor.meetup.interactor.promotion

data class PromotionRequest(
    val ids: List<String>,
    val userInn: String,
    val userName: String,
    val userSurname: String,
    val userPhone: String,
    val userOrganization: String
)

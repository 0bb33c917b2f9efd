/*
 * Holds a user's bonus points; only totalPoints and pointsLimit are readable outside.
 */
package ru.brirolor.meetup.network.model

data class ApiUserBonusInfo(
    private val pointsEarned: Int,
    private val pointsDelta: Int,
    val totalPoints: Int,
    val pointsLimit: Int
)

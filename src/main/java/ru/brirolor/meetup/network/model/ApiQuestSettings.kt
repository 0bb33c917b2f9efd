/*
 * Quest settings of a conference; qrCodeEnabled is a nullable Boolean, so null needs its own
 * handling.
 */
package ru.brirolor.meetup.network.model

data class ApiQuestSettings(
        val id: String?,
        val conferenceId: String?,
        val infoText: String?,
        val qrCodeText: String?,
        val completedText: String?,
        val qrCodeEnabled: Boolean?
)

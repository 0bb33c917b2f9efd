/*
 * Holds a conference's id, title, address, ApiPeriod and description, all null by default.
 * sections is a plain Int that defaults to 0.
 */
package ru.brirolor.meetup.network.model

data class ApiConference(
    val id: String? = null,
    val title: String? = null,
    val address: String? = null,
    val period: ApiPeriod? = null,
    val description: String? = null,
    val sections: Int = 0
)

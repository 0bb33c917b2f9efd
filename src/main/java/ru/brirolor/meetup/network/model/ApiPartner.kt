/*
 * Partner of a conference with contact details; layout and position are non-null Ints, while every
 * other field is nullable.
 */
package ru.brirolor.meetup.network.model

data class ApiPartner(
        val id: String?,
        val conferenceId: String?,
        val logo: String?,
        val title: String?,
        val email: String?,
        val phone: String?,
        val group: String?,
        val website: String?,
        val layout: Int,
        val description: String?,
        val position: Int
) {
    /**
     * Declared in the body, so data-class equality and copy ignore it.
     */
    var logoUrl: String? = null
}

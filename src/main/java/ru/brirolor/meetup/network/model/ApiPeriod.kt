/*
 * Time span given by two nullable Date bounds, from and to.
 */
package ru.brirolor.meetup.network.model

import java.util.Date

data class ApiPeriod(
        val from: Date?,
        val to: Date?
)

/*
 * UTC and the default zone, the latter captured once at initialization.
 */
package ru.brirolor.meetup.extensions

import java.util.TimeZone

object TimeZones {
    val utc = TimeZone.getTimeZone("UTC")
    val default = TimeZone.getDefault()
}

/*
 * Extension functions that format dates through the shared DateFormat patterns, truncate a date to
 * its UTC day start, and move wall-clock fields between the default zone and UTC. They also parse
 * ISO 8601 strings, with the epoch standing in for unparseable input.
 */
package ru.brirolor.meetup.extensions

import com.google.gson.internal.bind.util.ISO8601Utils
import timber.log.Timber
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

fun Date.format(format: DateFormat, timeZone: TimeZone = TimeZones.utc): String {
    // The SimpleDateFormat belongs to a shared enum constant, so the zone must be set on every
    // call; otherwise an earlier formatLocal call would leave its zone in place.
    format.format.timeZone = timeZone
    return format.format.format(this)
}

fun Date.formatLocal(format: DateFormat) = this.format(format, TimeZones.default)

fun Date.dayStart(): Date {
    // Truncation happens in UTC. For example, 01:30 at UTC+3 is 22:30 UTC on the previous day, so
    // the result is that previous day's 00:00 UTC. HOUR_OF_DAY is set after HOUR, so it wins.
    return GregorianCalendar(TimeZones.utc).run {
        time = this@dayStart
        set(Calendar.HOUR, 0)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        time
    }
}

/**
 * Keeps the default-zone clock reading but treats it as UTC, which moves the instant by the zone
 * offset. For example, 15:00 local at UTC+3 becomes 15:00 UTC, three hours later.
 */
fun Date.mutateAsUtc() : Date {
    val localCalendar = Calendar.getInstance()
    localCalendar.time = this

    val globalCalendar = GregorianCalendar.getInstance(TimeZones.utc)
    globalCalendar[Calendar.YEAR] = localCalendar[Calendar.YEAR]
    globalCalendar[Calendar.MONTH] = localCalendar[Calendar.MONTH]
    globalCalendar[Calendar.DATE] = localCalendar[Calendar.DATE]

    globalCalendar[Calendar.HOUR] = localCalendar[Calendar.HOUR]
    globalCalendar[Calendar.HOUR_OF_DAY] = localCalendar[Calendar.HOUR_OF_DAY]
    globalCalendar[Calendar.MINUTE] = localCalendar[Calendar.MINUTE]
    globalCalendar[Calendar.SECOND] = localCalendar[Calendar.SECOND]
    globalCalendar[Calendar.MILLISECOND] = localCalendar[Calendar.MILLISECOND]

    return globalCalendar.time
}

/**
 * This is the inverse of mutateAsUtc: the UTC clock reading is reapplied in the default zone.
 */
fun Date.mutateAsLocal(): Date {
    val globalCalendar = GregorianCalendar.getInstance(TimeZones.utc)
    globalCalendar.time = this

    val localCalendar = GregorianCalendar.getInstance()
    localCalendar[Calendar.YEAR] = globalCalendar[Calendar.YEAR]
    localCalendar[Calendar.MONTH] = globalCalendar[Calendar.MONTH]
    localCalendar[Calendar.DATE] = globalCalendar[Calendar.DATE]

    localCalendar[Calendar.HOUR] = globalCalendar[Calendar.HOUR]
    localCalendar[Calendar.HOUR_OF_DAY] = globalCalendar[Calendar.HOUR_OF_DAY]
    localCalendar[Calendar.MINUTE] = globalCalendar[Calendar.MINUTE]
    localCalendar[Calendar.SECOND] = globalCalendar[Calendar.SECOND]
    localCalendar[Calendar.MILLISECOND] = globalCalendar[Calendar.MILLISECOND]

    return localCalendar.time
}

/**
 * Any parse failure is logged and returns Date(0), so callers must treat the epoch as "no date".
 */
fun String.toDateOrEmpty(): Date = try {
    ISO8601Utils.parse(this, ParsePosition(0))
} catch(e: Throwable) {
    Timber.e(e, "Error while parsing date")
    Date(0)
}

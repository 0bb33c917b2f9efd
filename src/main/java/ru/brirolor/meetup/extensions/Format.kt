/*
 * Builds display strings for entities: dates and periods formatted in UTC through DateFormat, and
 * names joined as name plus surname.
 */
package ru.brirolor.meetup.extensions

import ru.brirolor.meetup.entity.Conference
import ru.brirolor.meetup.entity.News
import ru.brirolor.meetup.entity.Speaker
import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.interactor.report.ReportDetails
import java.util.Date

fun News.formatDate(): String {
    return date.format(DateFormat.D_MMM_HH_MM)
}

fun Conference.formatPeriod(): String {
    return formatPeriod(periodFrom, periodTo, DateFormat.D_MMM_YYYY)
}

fun ReportDetails.formatPeriod(): String {
    return formatPeriod(periodFrom, periodTo, DateFormat.HH_MM)
}

fun User.formatName(): String {
    return "$name $surname"
}

fun Speaker.formatName(): String {
    return "$name $surname"
}

/**
 * Equal instants give one value; otherwise both are joined by an em dash. For example, HH_MM from
 * 10:00 to 11:30 gives "10:00—11:30".
 */
private fun formatPeriod(date: Date, dateTo: Date, format: DateFormat): String {
    return if (date == dateTo) {
        date.format(format)
    } else {
        "${date.format(format)}—${dateTo.format(format)}"
    }
}

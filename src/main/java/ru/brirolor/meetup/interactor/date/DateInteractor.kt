/*
 * Supplies the current moment as a Date, as epoch milliseconds, or passed through dayStart for the
 * current day.
 */
package ru.brirolor.meetup.interactor.date

import ru.brirolor.meetup.extensions.dayStart
import java.util.Date

class DateInteractor {

    fun getCurrentDay(): Date {
        return getCurrentDate().dayStart()
    }

    fun getCurrentDate(): Date {
        return Date()
    }

    fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

}

/*
 * Checks that dayStart cuts a late-evening instant down to midnight UTC of the same day, and that
 * D_MMM formats the day with the Russian month name.
 */
package ru.brirolor.meetup.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DateTest {

    @Test
    fun dayStartTruncatesToTheUtcDay() {
        // 2019-05-14T23:30:15.250Z
        val date = Date(1557876615250L)
        assertEquals(Date(1557792000000L), date.dayStart())
        assertEquals("14 мая", date.format(DateFormat.D_MMM))
    }
}

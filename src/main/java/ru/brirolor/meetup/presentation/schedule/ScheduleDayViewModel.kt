/*
 * Holds one schedule day as a date with its prefix and title text.
 */
package ru.brirolor.meetup.presentation.schedule

import java.util.Date

data class ScheduleDayViewModel(
        val date: Date, val prefix: String, val title: String
)

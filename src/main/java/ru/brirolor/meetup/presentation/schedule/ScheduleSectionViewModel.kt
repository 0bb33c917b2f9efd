/*
 * Holds one schedule section's data; the private date still counts in data-class equality and
 * hashing.
 */
package ru.brirolor.meetup.presentation.schedule

import java.util.Date

data class ScheduleSectionViewModel(
        val id: String,
        private val date: Date,
        val title: String,
        val position: Int,
        val reports: List<ScheduleReportViewModel>
)

/*
 * Combines a section's id, date, title and position with the report details resolved for that
 * section.
 */
package ru.brirolor.meetup.interactor.section

import ru.brirolor.meetup.interactor.report.ReportDetails
import java.util.Date

data class SectionDetails(
        val id: String,
        val date: Date,
        val title: String,
        val position: Int,
        val reports: List<ReportDetails>
)

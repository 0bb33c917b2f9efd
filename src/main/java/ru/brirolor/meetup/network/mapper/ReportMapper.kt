/*
 * Builds a Report from a report payload, setting missing period bounds to epoch time zero and
 * missing text to empty strings. The optional stored report supplies only isFavorite, so the
 * favourite mark is carried over and is not taken from the payload.
 */
package ru.brirolor.meetup.network.mapper

import java.util.Date
import ru.brirolor.meetup.entity.Report
import ru.brirolor.meetup.network.model.ApiReport
import ru.brirolor.meetup.network.model.ApiReportType

class ReportMapper {

    fun map(source: ApiReport, report: Report?): Report = Report().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        it.title = (source.title ?: "").trim()
        it.description = (source.description ?: "").trim()
        it.periodFrom = source.period?.from ?: Date(0)
        it.periodTo = source.period?.to ?: Date(0)
        it.rating = source.rate
        it.userRating = source.userRate
        it.speakerIds += source.speakerIds.orEmpty()
        // A report counts as a break only when its type is ApiReportType.Break; any other type, or
        // none, gives false.
        it.isBreak = source.type == ApiReportType.Break
        it.isFavorite = report?.isFavorite ?: false
        it.presentationUrl = (source.presentationUrl ?: "").trim()
    }
}

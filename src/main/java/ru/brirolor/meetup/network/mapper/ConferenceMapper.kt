/*
 * Maps an ApiConference to a Conference. Null strings become empty and are trimmed, and a missing
 * period or bound becomes the epoch, Date(0L).
 */
package ru.brirolor.meetup.network.mapper

import java.util.Date

import ru.brirolor.meetup.entity.Conference
import ru.brirolor.meetup.network.model.ApiConference

class ConferenceMapper {
    fun map(source: ApiConference): Conference = Conference().also {
        it.id = source.id.orEmpty()
        it.title = source.title.orEmpty().trim()
        it.address = source.address.orEmpty().trim()
        it.periodFrom = source.period?.from ?: Date(0L)
        it.periodTo = source.period?.to ?: Date(0L)
        it.description = source.description.orEmpty().trim()
        // Sections are assigned as they come, with no default or trimming.
        it.sections = source.sections
    }
}

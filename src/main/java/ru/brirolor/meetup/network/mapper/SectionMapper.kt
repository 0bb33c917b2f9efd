/*
 * Converts an ApiSection into a new Section entity. Missing strings become empty strings and a
 * missing date becomes the epoch.
 */
package ru.brirolor.meetup.network.mapper

import java.util.Date
import ru.brirolor.meetup.entity.Section
import ru.brirolor.meetup.network.model.ApiSection

class SectionMapper {

    fun map(source: ApiSection): Section {
        val section = Section()
        section.id = source.id.orEmpty()
        section.conferenceId = source.conferenceId.orEmpty()
        section.title = source.title.orEmpty().trim()
        section.position = source.position
        // Ids are appended to the list the new Section already holds, and a null list adds
        // nothing.
        section.reportIds.addAll(source.reportIds.orEmpty())
        section.date = source.date ?: Date(0)
        return section
    }

}

/*
 * Maps an ApiContact to a Contact. Null strings become empty, the four text fields are trimmed,
 * and position is assigned as it comes.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Contact
import ru.brirolor.meetup.network.model.ApiContact

class ContactMapper {
    fun map(source: ApiContact): Contact = Contact().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        it.title = source.title.orEmpty().trim()
        it.email = source.email.orEmpty().trim()
        it.phone = source.phone.orEmpty().trim()
        it.comment = source.comment.orEmpty().trim()
        it.position = source.position
    }
}

/*
 * Converts an ApiSpeaker into a new Speaker entity. Null strings become empty strings, and text
 * fields are trimmed.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Speaker
import ru.brirolor.meetup.network.model.ApiSpeaker

class SpeakerMapper {

    fun map(source: ApiSpeaker): Speaker {
        val speaker = Speaker()
        speaker.id = source.id.orEmpty()
        speaker.conferenceId = source.conferenceId.orEmpty()
        // When fio is absent, all three name parts become empty strings.
        speaker.name = source.fio?.name.orEmpty().trim()
        speaker.surname = source.fio?.surname.orEmpty().trim()
        speaker.patronymic = source.fio?.patronymic.orEmpty().trim()
        // The photo URL is copied without trimming, unlike the other text fields.
        speaker.photoUrl = source.photoUrl.orEmpty()
        speaker.description = source.description.orEmpty().trim()
        return speaker
    }

}

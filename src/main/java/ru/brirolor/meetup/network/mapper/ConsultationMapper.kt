/*
 * Maps an ApiConsultation to a Consultation, renaming askedBy to author, likesCount to likeCount
 * and likedByMe to isLiked.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Consultation
import ru.brirolor.meetup.network.model.ApiConsultation

class ConsultationMapper {
    fun map(source: ApiConsultation): Consultation = Consultation().also {
        // Ids, the count and the flags are taken as they come. Only the three text fields get
        // empty-for-null and trimming.
        it.id = source.id
        it.conferenceId = source.conferenceId
        it.author = source.askedBy.orEmpty().trim()
        it.content = source.content.orEmpty().trim()
        it.answer = source.answer.orEmpty().trim()
        it.likeCount = source.likesCount
        it.hasAnswer = source.hasAnswer
        it.isLiked = source.likedByMe
    }
}

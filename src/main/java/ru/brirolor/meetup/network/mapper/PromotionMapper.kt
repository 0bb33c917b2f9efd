/*
 * Builds a fresh Promotion from a promotion payload, trimming text fields and turning nulls into
 * empty strings. The optional promotion argument supplies only isRequestSent, so that flag is
 * carried over from the earlier entity and is not taken from the payload.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Promotion
import ru.brirolor.meetup.network.model.ApiPromotion

class PromotionMapper {

    fun map(source: ApiPromotion, promotion: Promotion?): Promotion = Promotion().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        it.title = (source.title ?: "").trim()
        it.description = (source.description ?: "").trim()
        it.aboutUrl = (source.aboutUrl ?: "").trim()
        it.requestUrl = (source.requestUrl ?: "").trim()
        it.imageUrl = (source.imageUrl ?: "").trim()
        it.comment = (source.comment ?: "").trim()
        it.position = source.position
        // Without an earlier promotion, the flag starts as false.
        it.isRequestSent = promotion?.isRequestSent ?: false
    }
}

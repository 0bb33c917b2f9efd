/*
 * Converts a partner payload into a Partner entity, trimming each text field and turning null into
 * an empty string. The numeric layout code goes through mapLayout to a PartnerLayout value, and
 * the entity stores that value's key.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Partner
import ru.brirolor.meetup.entity.PartnerLayout
import ru.brirolor.meetup.network.model.ApiPartner

class PartnerMapper {

    fun map(source: ApiPartner): Partner = Partner().also {
        it.id = source.id.orEmpty()
        it.conferenceId = source.conferenceId.orEmpty()
        it.title = (source.title ?: "").trim()
        it.phone = (source.phone ?: "").trim()
        it.email = (source.email ?: "").trim()
        it.group = (source.group ?: "").trim()
        it.layout = mapLayout(source.layout).key
        it.website = (source.website ?: "").trim()
        it.description = (source.description ?: "").trim()
        it.logoUrl = (source.logoUrl ?: "").trim()
        it.position = source.position
    }

    /**
     * Only code 1 gives TwoCols. Code 0 and any other value, such as 5 or -1, fall back to OneCol.
     */
    private fun mapLayout(layout: Int): PartnerLayout {
        return when (layout) {
            0 -> PartnerLayout.OneCol
            1 -> PartnerLayout.TwoCols
            else -> PartnerLayout.OneCol
        }
    }
}

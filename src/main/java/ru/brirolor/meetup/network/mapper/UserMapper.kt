/*
 * Converts an ApiUser into a new User entity. Nullable strings become empty strings, and most of
 * them are trimmed.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.network.model.ApiUser

class UserMapper {

    fun map(source: ApiUser): User {
        val user = User()
        user.id = source.id.orEmpty()
        user.conferenceId = source.conferenceId.orEmpty()
        // A null fio leaves name, surname and patronymic empty.
        user.name = source.fio?.name.orEmpty().trim()
        user.surname = source.fio?.surname.orEmpty().trim()
        user.patronymic = source.fio?.patronymic.orEmpty().trim()
        user.inn = source.inn.orEmpty().trim()
        user.email = source.email.orEmpty().trim()
        user.phone = source.phone.orEmpty().trim()
        user.organization = source.organization.orEmpty().trim()
        user.photoUrl = source.photoUrl.orEmpty().trim()
        user.place = source.place.orEmpty().trim()
        user.placeRow = source.placeRow.orEmpty().trim()
        // The ticket image URL is kept untrimmed, while the photo URL above is trimmed.
        user.ticketImageUrl = source.ticketImageUrl.orEmpty()
        // A missing participant code becomes 0 and a missing online flag becomes false, while
        // isVip is copied unchanged.
        user.participantCode = source.participantCode ?: 0
        user.isVip = source.isVip
        user.isOnline = source.isOnlineUser ?: false
        return user
    }

}

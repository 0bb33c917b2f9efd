/*
 * Persists a conference participant with personal and contact fields, seat place and row, VIP and
 * online flags, a ticket image URL and an integer participant code.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The id is the primary key, so copyToRealm rejects a second object with the same id;
 * copyToRealmOrUpdate replaces the stored one instead.
 */
@RealmClass
open class User(
        @PrimaryKey
        var id: String = "",
        var conferenceId: String = "",
        var name: String = "",
        var surname: String = "",
        var patronymic: String = "",
        var inn: String = "",
        var email: String = "",
        var phone: String = "",
        var organization: String = "",
        var photoUrl: String = "",
        var place: String = "",
        var placeRow: String = "",
        var isVip: Boolean = false,
        var isOnline: Boolean = false,
        var ticketImageUrl: String = "",
        var participantCode: Int = 0
) : RealmModel

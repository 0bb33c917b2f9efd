/*
 * Persists one speaker's profile for a conference: name parts, photo URL and description.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The id is the primary key, so Realm keeps it unique within the speaker table.
 */
@RealmClass
open class Speaker(
        @PrimaryKey
        var id: String = "",
        var conferenceId: String = "",
        var name: String = "",
        var surname: String = "",
        var patronymic: String = "",
        var photoUrl: String = "",
        var description: String = ""
) : RealmModel

/*
 * Realm-stored news item for a conference, keyed by id, with date, title and content.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class News : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    /**
     * Epoch zero stands until a real date is set.
     */
    var date: Date = Date(0L)

    var title: String = ""

    var content: String = ""
}

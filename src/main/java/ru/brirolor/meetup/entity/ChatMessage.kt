/*
 * Realm-stored chat message keyed by id, linked to its conference only by the conferenceId string,
 * with a flag recording synchronization.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class ChatMessage : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var user: String = ""

    var userIdHash: String = ""

    /**
     * Defaults to epoch zero until a real time is assigned.
     */
    var date: Date = Date(0L)

    var text: String = ""

    var isSynchronized: Boolean = false
}

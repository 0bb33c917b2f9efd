/*
 * Realm-stored contact entry for a conference, keyed by id, with an integer position field.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Contact : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var title: String = ""

    var email: String = ""

    var phone: String = ""

    var comment: String = ""

    var position: Int = 0
}

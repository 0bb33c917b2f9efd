/*
 * Realm-persisted record of a conference partner, tied to its conference by conferenceId and
 * ordered by position.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Partner : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var title: String = ""

    var phone: String = ""

    var email: String = ""

    var group: String = ""

    var website: String = ""

    /**
     * Plain integer; PartnerLayout keys 0 and 1 fit here, but nothing restricts other values.
     */
    var layout: Int = 0

    var description: String = ""

    var logoUrl: String = ""

    var position: Int = 0

}

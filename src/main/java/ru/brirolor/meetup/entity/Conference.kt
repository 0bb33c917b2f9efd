/*
 * Realm-stored conference keyed by id, with its period and a bit set of enabled sections.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class Conference : RealmModel {

    @PrimaryKey
    var id: String = ""

    var title: String = ""

    var address: String = ""

    var periodFrom: Date = Date(0L)

    var periodTo: Date = Date(0L)

    var description: String = ""

    /**
     * Bit set of ConferenceSection flags, read with containsIn and cleared with subtractFrom.
     */
    var sections: Int = 0
}

/*
 * Realm-persisted conference talk or break with its time span, speakers, ratings and favorite
 * flag.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class Report : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var title: String = ""

    var description: String = ""

    /**
     * Date(0) is the epoch, so both bounds hold a value before they are set.
     */
    var periodFrom: Date = Date(0)

    var periodTo: Date = Date(0)

    val speakerIds: RealmList<String> = RealmList()

    var rating: Double = 0.0

    var userRating: Int = 0

    var isBreak: Boolean = false

    var isFavorite: Boolean = false

    var presentationUrl: String = ""

}

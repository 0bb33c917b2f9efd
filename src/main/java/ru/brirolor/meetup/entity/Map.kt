/*
 * Realm-stored conference map keyed by id; its regions list is a val, so it is filled in place
 * rather than replaced.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Map : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    val regions: RealmList<MapRegion> = RealmList()
}

package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel

open class Map : RealmModel {

    var id: String = ""

    var conferenceId: String = ""

    /**
     * val keeps the same managed list, so regions are changed in place, never reassigned.
     */
    val regions: RealmList<MapRegion> = RealmList()
}

package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel

open class MapRegion : RealmModel {

    var mapId: String = ""

    var title: String = ""

    var imageUrl: String = ""

    /**
     * val keeps one managed list; objects are added or removed in place.
     */
    val objects: RealmList<MapObject> = RealmList()
}

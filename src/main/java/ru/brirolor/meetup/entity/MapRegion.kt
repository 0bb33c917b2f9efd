/*
 * Titled map region with an image URL and an in-place list of its objects, keyless.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class MapRegion : RealmModel {

    var mapId: String = ""

    var title: String = ""

    var imageUrl: String = ""

    val objects: RealmList<MapObject> = RealmList()
}

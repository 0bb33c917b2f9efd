/*
 * Point on a map with icon code, text and X/Y position; it has no primary key.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class MapObject : RealmModel {

    var mapId: String = ""

    var icon: Int = 0

    var title: String = ""

    var description: String = ""

    var positionX: Double = 0.0

    var positionY: Double = 0.0
}

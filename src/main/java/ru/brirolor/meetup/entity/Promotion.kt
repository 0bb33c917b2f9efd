/*
 * Realm-persisted promotion of a conference, with its links, image and ordering position.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Promotion : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var title: String = ""

    var comment: String = ""

    var description: String = ""

    var aboutUrl: String = ""

    var requestUrl: String = ""

    var imageUrl: String = ""

    var position: Int = 0

    /**
     * Defaults to false, so a newly created promotion counts as having no request sent until this
     * is set.
     */
    var isRequestSent: Boolean = false

}

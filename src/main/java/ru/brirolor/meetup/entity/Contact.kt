package ru.brirolor.meetup.entity

import io.realm.RealmModel

/**
 * Realm model kept open because Realm builds a subclass proxy for it.
 */
open class Contact : RealmModel {

    var id: String = ""

    var conferenceId: String = ""

    var title: String = ""

    var email: String = ""

    var phone: String = ""

    var comment: String = ""

    var position: Int = 0
}

package ru.brirolor.meetup.entity

import io.realm.RealmModel

/**
 * Realm model; hasAnswer is its own stored field, separate from the answer text.
 */
open class Consultation : RealmModel {

    var id: String = ""

    var conferenceId: String = ""

    var author: String = ""

    var answer: String = ""

    var content: String = ""

    var isLiked: Boolean = false

    var hasAnswer: Boolean = false

    var likeCount: Int = 0
}

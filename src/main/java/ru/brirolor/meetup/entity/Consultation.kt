/*
 * Realm-stored consultation question for a conference, holding its content, answer text, a liked
 * flag and a like count.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Consultation : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var author: String = ""

    var answer: String = ""

    var content: String = ""

    var isLiked: Boolean = false

    /**
     * Kept as its own field; nothing here derives it from answer.
     */
    var hasAnswer: Boolean = false

    var likeCount: Int = 0
}

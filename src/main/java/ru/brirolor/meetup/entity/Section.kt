/*
 * Persists a conference section whose position field sets its order, with its reports listed by id
 * strings.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

/**
 * reportIds holds plain strings rather than linked Realm objects, so each referenced report must
 * be looked up separately.
 */
@RealmClass
open class Section(
        @PrimaryKey
        var id: String = "",
        var conferenceId: String = "",
        var title: String = "",
        var reportIds: RealmList<String> = RealmList(),
        var date: Date = Date(0),
        var position: Int = 0
) : RealmModel

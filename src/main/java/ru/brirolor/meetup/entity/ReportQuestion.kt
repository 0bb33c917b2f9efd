/*
 * Persists a question asked on a report, linked to its conference and report only through string
 * id fields.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Realm needs.
 */
@RealmClass
open class ReportQuestion(
    @PrimaryKey
    var id: String = "",
    var conferenceId: String = "",
    var reportId: String = "",
    var user: String = "",
    var isLiked: Boolean = false,
    var date: Date = Date(0),
    var content: String = "",
    var likeCount: Int = 0
) : RealmModel

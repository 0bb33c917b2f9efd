/*
 * Realm-persisted answer from one user to one questionnaire, stored as a single string value.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class QuestionnaireAnswer : RealmModel {

    @PrimaryKey
    var id: String = ""

    var userId: String = ""

    var questionnaireId: String = ""

    var value: String = ""

}

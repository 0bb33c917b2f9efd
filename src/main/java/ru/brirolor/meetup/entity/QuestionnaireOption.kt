/*
 * One option value linked to a questionnaire, without a primary key.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class QuestionnaireOption : RealmModel {

    var questionnaireId: String = ""

    var value: String = ""

}

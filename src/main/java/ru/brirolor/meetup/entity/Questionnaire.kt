/*
 * Realm-persisted conference question with its answer options.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Questionnaire : RealmModel {

    @PrimaryKey
    var id: String = ""

    var conferenceId: String = ""

    var title: String = ""

    /**
     * Declared val, so the list is never reassigned; options are added to or removed from this
     * same list.
     */
    val options: RealmList<QuestionnaireOption> = RealmList()

    var hasOwnOption: Boolean = false

    var multiSelect: Boolean = false

    var position: Int = 0

}

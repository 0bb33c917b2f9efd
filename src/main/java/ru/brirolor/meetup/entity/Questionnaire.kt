package ru.brirolor.meetup.entity

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Questionnaire : RealmModel {

    @PrimaryKey
    var id: String = ""

    private var conferenceId: String = ""

    fun setConferenceId(value: String) {
        this.conferenceId = value
    }

    var title: String = ""

    /**
     * Declared val, so the list object is never reassigned; only its contents change.
     */
    val options: RealmList<QuestionnaireOption> = RealmList()

    var hasOwnOption: Boolean = false

    /**
     * Like conferenceId, this can be assigned from outside but not read.
     */
    private var multiSelect: Boolean = false

    fun setMultiSelect(value: Boolean) {
        this.multiSelect = value
    }

    var position: Int = 0

}

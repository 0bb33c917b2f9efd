package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class QuestionnaireOption : RealmModel {

    /**
     * Only settable from outside; this class offers no way to read it.
     */
    private var questionnaireId: String = ""

    fun setQuestionnaireId(value: String) {
        this.questionnaireId = value
    }

    var value: String = ""

}

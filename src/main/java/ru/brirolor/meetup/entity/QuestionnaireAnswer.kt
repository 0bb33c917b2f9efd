package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class QuestionnaireAnswer : RealmModel {

    /**
     * id and userId have setters but no getters, so callers cannot read them back.
     */
    @PrimaryKey
    private var id: String = ""

    fun setId(value: String) {
        this.id = value
    }

    private var userId: String = ""

    fun setUserId(value: String) {
        this.userId = value
    }

    var questionnaireId: String = ""

    var value: String = ""

}

package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Promotion : RealmModel {

    @PrimaryKey
    var id: String = ""

    private var conferenceId: String = ""

    fun setConferenceId(value: String) {
        this.conferenceId = value
    }

    var title: String = ""

    var comment: String = ""

    var description: String = ""

    var aboutUrl: String = ""

    /**
     * Setter only: other code can assign requestUrl but cannot read it through this class.
     */
    private var requestUrl: String = ""

    fun setRequestUrl(value: String) {
        this.requestUrl = value
    }

    var imageUrl: String = ""

    var position: Int = 0

    var isRequestSent: Boolean = false

}

/*
 * Persists per-conference quest texts and a flag for the quest QR code.
 */
package ru.brirolor.meetup.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The class is open and every parameter has a default, so Realm can instantiate it without
 * arguments.
 */
@RealmClass
open class Settings(
    @PrimaryKey
    var id: String = "",
    var conferenceId: String = "",
    var questQrCodeEnabled: Boolean = false,
    var questInfoText: String = "",
    var questQrCodeText: String = "",
    var questCompletedText: String = ""
) : RealmModel

/*
 * Converts quest settings from the API into a new Settings entity. Null texts become empty
 * strings, and all texts are trimmed.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.entity.Settings
import ru.brirolor.meetup.network.model.ApiQuestSettings

class SettingsMapper {

    fun map(source: ApiQuestSettings): Settings {
        val settings = Settings()
        settings.id = source.id.orEmpty()
        settings.conferenceId = source.conferenceId.orEmpty()
        settings.questInfoText = source.infoText.orEmpty().trim()
        settings.questQrCodeText = source.qrCodeText.orEmpty().trim()
        settings.questCompletedText = source.completedText.orEmpty().trim()
        // When the flag is missing, the quest QR code is treated as disabled.
        settings.questQrCodeEnabled = source.qrCodeEnabled ?: false
        return settings
    }

}

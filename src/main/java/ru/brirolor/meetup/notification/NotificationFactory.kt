/*
 * Turns an alarm Intent or a Firebase RemoteMessage into a NotificationMessage with a title,
 * content, entity id and target screen. Each public entry point delegates to private overloads
 * that read the same keys from either source: the entity id comes from "id" and then "adviceId",
 * and the screen comes from a numeric "notifyType" mapped through NotificationMessageDataType.
 * Only the Intent path also honours an explicit "screen" extra first.
 */
package ru.brirolor.meetup.notification

import android.content.Intent

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

class NotificationFactory @Inject constructor() {
    fun fromIntent(intent: Intent?): NotificationMessage? {
        return intent?.let {
            NotificationMessage(
                    title = intent.getStringExtra("title") ?: "",
                    content = intent.getStringExtra("content") ?: "",
                    entityId = createEntityId(intent),
                    screen = createScreen(intent)
            )
        }
    }

    /**
     * Data-only messages have no notification payload, so they return null, and a missing title
     * falls back to a fixed default.
     */
    fun fromRemoteMessage(message: RemoteMessage?): NotificationMessage? {
        return message?.notification?.let { notification ->
            NotificationMessage(
                    title = notification.title ?: "Новое уведомление",
                    content = notification.body ?: "",
                    entityId = createEntityId(message.data),
                    screen = createScreen(message.data)
            )
        }
    }

    /**
     * When fromString gives null for the "screen" extra (a missing extra is passed as empty), the
     * screen comes from notifyType instead, and a non-numeric value becomes null and ends at None.
     */
    private fun createScreen(intent: Intent): NotificationMessageScreen {
        return NotificationMessageScreen.fromString(intent
                .getStringExtra("screen") ?: ""
        ) ?: this.createScreen(
                dataType = createDataType(
                        value = (intent.getStringExtra("notifyType") ?: "").toIntOrNull()
                )
        )
    }

    private fun createScreen(data: Map<String, String>): NotificationMessageScreen {
        return createScreen(
                dataType = createDataType(
                        value = (data["notifyType"])?.toIntOrNull()
                )
        )
    }

    private fun createScreen(dataType: NotificationMessageDataType?): NotificationMessageScreen {
        return when (dataType) {
            NotificationMessageDataType.Consultation -> NotificationMessageScreen.Consultation
            NotificationMessageDataType.News -> NotificationMessageScreen.News
            else -> NotificationMessageScreen.None
        }
    }

    /**
     * Prefers "id" over "adviceId", so an intent with only adviceId "7" yields "7", and one with
     * neither yields an empty string.
     */
    private fun createEntityId(intent: Intent): String {
        return intent.getStringExtra("id")
                ?: intent.getStringExtra("adviceId")
                ?: ""
    }

    private fun createEntityId(data: Map<String, String>): String {
        return data["id"]
                ?: data["adviceId"]
                ?: ""
    }

    private fun createDataType(value: Int?): NotificationMessageDataType? {
        return when (value) {
            NotificationMessageDataType.Consultation.id -> NotificationMessageDataType.Consultation
            NotificationMessageDataType.News.id -> NotificationMessageDataType.News
            else -> null
        }
    }

    companion object {

    }
}

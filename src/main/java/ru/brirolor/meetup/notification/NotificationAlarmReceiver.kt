/*
 * Shows a notification when an alarm broadcast arrives, but only when both the user id and the
 * conference id are non-blank. Its collaborators are taken from the "app" Toothpick scope through
 * the laziness delegate, and the message itself is built from the broadcast intent's extras.
 */
package ru.brirolor.meetup.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.interactor.auth.AuthInteractor

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick

class NotificationAlarmReceiver : BroadcastReceiver() {
    private val scope: Scope by laziness({
        Toothpick.openScope("app")
    })

    private val authInteractor: AuthInteractor by laziness({
        scope.getInstance(AuthInteractor::class.java)
    })
    private val notificationFactory: NotificationFactory by laziness({
        scope.getInstance(NotificationFactory::class.java)
    })
    private val notificationManager: NotificationManager by laziness({
        scope.getInstance(NotificationManager::class.java)
    })

    override fun onReceive(context: Context, intent: Intent?) {
        // isBlank also rejects ids made only of whitespace, so the alarm is dropped with a debug
        // log.
        if (authInteractor.userId.isBlank()) {
            Timber.d("Incoming alarm notification user id is empty")
            return
        }

        if (authInteractor.conferenceId.isBlank()) {
            Timber.d("Incoming alarm notification conference id is empty")
            return
        }

        // A null intent yields no message, so nothing is shown; otherwise the message's entity id,
        // title, content and screen are passed to notify.
        notificationFactory.fromIntent(intent)?.let { message ->
            notificationManager.notify(
                    message.entityId,
                    message.title,
                    message.content,
                    message.screen
            )
        }
    }
}

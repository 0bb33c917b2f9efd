/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed push token is sent to the backend
 * through UserInteractor, and each received message is turned into an immediate local
 * notification. Its collaborators are taken from the Toothpick "app" scope through laziness
 * delegates, so that scope must already be open when a callback first uses them.
 */
package ru.brirolor.meetup.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.interactor.user.UserInteractor

import timber.log.Timber

import toothpick.Toothpick

class NotificationMessagingService : FirebaseMessagingService() {

    private val scope by laziness { Toothpick.openScope("app") }
    private val userInteractor by laziness { scope.getInstance(UserInteractor::class.java) }
    private val notificationManager by laziness { scope.getInstance(NotificationManager::class.java) }
    private val notificationFactory by laziness { scope.getInstance(NotificationFactory::class.java) }

    override fun onNewToken(token: String) {
        // An empty or whitespace-only token is logged and not synchronized.
        if (token.isNullOrBlank()) {
            Timber.w("Firebase push token refreshed, but empty")
            return
        }

        Timber.d("Firebase push token refreshed")

        try {
            // This blocks the callback thread until synchronization finishes. Any failure is
            // logged and swallowed, so a failed sync does not crash the service.
            userInteractor.synchronizePushToken(token).blockingAwait()
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Push token synchronization failed")
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationMessage = notificationFactory.fromRemoteMessage(message)

        // When the factory cannot map the message, nothing is shown.
        if (notificationMessage == null) {
            Timber.e("Firebase message received, but couldn't create notification")
            return
        }

        Timber.d("Firebase message received: $notificationMessage")

        // The entity id becomes the notification id, so a later push for the same entity replaces
        // the notification already shown.
        notificationManager.notify(notificationMessage.entityId, notificationMessage.title,
                notificationMessage.content, notificationMessage.screen)
    }
}

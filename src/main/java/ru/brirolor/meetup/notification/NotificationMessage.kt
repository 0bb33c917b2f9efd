/*
 * Holds one incoming notification's title, text, entity id and target screen.
 */
package ru.brirolor.meetup.notification

data class NotificationMessage(
        val title: String,
        val content: String,
        val entityId: String,
        val screen: NotificationMessageScreen)

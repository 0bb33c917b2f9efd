/*
 * Enumerates notification data kinds, each tagged with a fixed integer id.
 */
package ru.brirolor.meetup.notification

enum class NotificationMessageDataType(val id: Int) {
    Consultation(0),
    News(1)
}

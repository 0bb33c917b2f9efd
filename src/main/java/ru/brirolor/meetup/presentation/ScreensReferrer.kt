/*
 * Enumerates screen referrers, each with a fixed integer key, 0 or 1.
 */
package ru.brirolor.meetup.presentation

enum class ScreensReferrer(val key: Int) {
    Default(0),
    Notification(1)
}

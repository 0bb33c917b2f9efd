/*
 * Lists the screens a notification can point to; fromString turns a stored name back into a value.
 */
package ru.brirolor.meetup.notification

enum class NotificationMessageScreen {
    None,
    News,
    Report,
    Consultation;

    companion object {
        /**
         * Matching ignores case, so "news" yields News. Unknown text returns null instead of
         * throwing as valueOf would.
         */
        fun fromString(source: String): NotificationMessageScreen? {
            for (value in NotificationMessageScreen.values()) {
                if (value.toString().equals(source, ignoreCase = true)) {
                    return value
                }
            }

            return null
        }
    }
}

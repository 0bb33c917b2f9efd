/*
 * Forwards a user id and email to the crash tracker, or blank values to clear them.
 */
package ru.brirolor.meetup.analytics

class Analytics(private val crashTracker: ICrashTracker) {
    fun setUserContext(id: String, email: String) = crashTracker.setUserIdentifiers(id, email)
    fun resetUserContext() = crashTracker.setUserIdentifiers("", "")
}

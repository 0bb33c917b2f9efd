/*
 * Contract for attaching a user id and email to crash tracking.
 */
package ru.brirolor.meetup.analytics

interface ICrashTracker {
    fun setUserIdentifiers(id: String,  email: String)
}

/*
 * Supplies an ICrashTracker that passes a user's id and email to Crashlytics. Each get returns a
 * new object, but all of them write to the same process-wide Crashlytics state.
 */
package ru.brirolor.meetup.di.provider

import com.crashlytics.android.Crashlytics

import javax.inject.Provider

import ru.brirolor.meetup.analytics.ICrashTracker

class CrashTrackerProvider : Provider<ICrashTracker> {
    override fun get(): ICrashTracker = object : ICrashTracker {
        override fun setUserIdentifiers(id: String, email: String) {
            Crashlytics.setUserIdentifier(id)
            Crashlytics.setUserEmail(email)
        }
    }
}

/*
 * Timber tree that sends verbose, debug and info messages to Crashlytics as log lines. Every other
 * priority is reported as a non-fatal exception, except for throwables that the connection,
 * forbidden and not-found checks match.
 */
package ru.brirolor.meetup.analytics

import android.util.Log

import com.crashlytics.android.Crashlytics

import ru.brirolor.meetup.extensions.isConnectionError
import ru.brirolor.meetup.extensions.isHttpForbidden
import ru.brirolor.meetup.extensions.isHttpNotFound

import timber.log.Timber

class ReleaseTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            Log.VERBOSE, Log.DEBUG, Log.INFO -> Crashlytics.log(message)
            else -> when {
                throwable?.isConnectionError() == true -> Unit // filter out
                throwable?.isHttpForbidden() == true -> Unit // filter out
                throwable?.isHttpNotFound() == true -> Unit // filter out
                else -> {
                    // The keys are set before logException so the report carries them. With no
                    // throwable, a new Exception holding the message is reported instead.
                    Crashlytics.setInt("priority", priority)
                    Crashlytics.setString("tag", tag)
                    Crashlytics.setString("message", message)
                    Crashlytics.logException(throwable ?: Exception(message))
                }
            }
        }
    }

    companion object
}

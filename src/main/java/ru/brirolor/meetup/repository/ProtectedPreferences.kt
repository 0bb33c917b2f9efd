/*
 * Exposes the shared `Preferences` API over a `SecurePreferences` store.
 */
package ru.brirolor.meetup.repository

import com.securepreferences.SecurePreferences

import ru.brirolor.core.storage.Preferences

class ProtectedPreferences(preferences: SecurePreferences) : Preferences(preferences)

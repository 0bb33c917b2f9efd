/*
 * Each get wraps a new SecurePreferences, built from the application alone, in a
 * ProtectedPreferences.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import com.securepreferences.SecurePreferences

import javax.inject.Provider

import ru.brirolor.meetup.repository.ProtectedPreferences

class ProtectedPreferencesProvider(private val application: Application) : Provider<ProtectedPreferences> {
    override fun get(): ProtectedPreferences = ProtectedPreferences(SecurePreferences(application))
}

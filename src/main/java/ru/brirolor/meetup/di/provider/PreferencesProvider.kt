/*
 * Each get makes a new Preferences, given the application and the fixed name preferences.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import javax.inject.Provider

import ru.brirolor.core.storage.Preferences

class PreferencesProvider(private val application: Application) : Provider<Preferences> {
    override fun get(): Preferences = Preferences(application, "preferences")
}

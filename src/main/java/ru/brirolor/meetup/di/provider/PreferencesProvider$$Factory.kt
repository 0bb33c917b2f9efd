/*
 * Builds PreferencesProvider for Toothpick from the scope's Application. With both annotation
 * flags false the factory keeps nothing, and each createInstance returns a new provider.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import toothpick.Factory
import toothpick.Scope

class `PreferencesProvider$$Factory` : Factory<PreferencesProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): PreferencesProvider {
        val targetScope = getTargetScope(scope)
        return PreferencesProvider(
            targetScope.getInstance(Application::class.java)
        )
    }
}

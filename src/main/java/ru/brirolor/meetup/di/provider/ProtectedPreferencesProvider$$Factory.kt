/*
 * Builds ProtectedPreferencesProvider for Toothpick from the scope's Application. Neither flag
 * asks for a scope or a singleton, so each createInstance returns a new provider.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application

import toothpick.Factory
import toothpick.Scope

class `ProtectedPreferencesProvider$$Factory` : Factory<ProtectedPreferencesProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): ProtectedPreferencesProvider {
        val targetScope = getTargetScope(scope)
        return ProtectedPreferencesProvider(
            targetScope.getInstance(Application::class.java)
        )
    }
}

/*
 * Lets Toothpick create `ProtectedPreferences` by pulling the `SecurePreferences` instance from
 * the given scope, with no scope or singleton annotation reported.
 */
package ru.brirolor.meetup.repository

import com.securepreferences.SecurePreferences

import toothpick.Factory
import toothpick.Scope

class `ProtectedPreferences$$Factory` : Factory<ProtectedPreferences> {

    override fun createInstance(scope: Scope): ProtectedPreferences = ProtectedPreferences(
            preferences = getTargetScope(scope).getInstance<SecurePreferences>(SecurePreferences::class.java)
    )

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}

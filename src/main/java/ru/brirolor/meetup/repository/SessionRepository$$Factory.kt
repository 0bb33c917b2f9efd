/*
 * Creates a SessionRepository for Toothpick, resolving its ProtectedPreferences from the
 * requesting scope; no scope annotation ties it to a particular scope.
 */
package ru.brirolor.meetup.repository

import toothpick.Factory
import toothpick.Scope

class `SessionRepository$$Factory` : Factory<SessionRepository> {
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): SessionRepository {
        return SessionRepository(getTargetScope(scope).getInstance(ProtectedPreferences::class.java))
    }
}

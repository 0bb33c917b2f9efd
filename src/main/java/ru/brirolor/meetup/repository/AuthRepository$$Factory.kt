/*
 * Builds an AuthRepository for Toothpick from the ServiceApi and PassportApi found in the
 * requesting scope.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.network.PassportApi
import ru.brirolor.meetup.network.ServiceApi

import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name
class `AuthRepository$$Factory` : Factory<AuthRepository> {
    override fun createInstance(scope: Scope): AuthRepository {
        val targetScope = getTargetScope(scope)
        return AuthRepository(targetScope.getInstance(ServiceApi::class.java), targetScope.getInstance(PassportApi::class.java))
    }

    /**
     * The requesting scope is used as is, and both annotation checks answer false, so no scope or
     * singleton is declared and createInstance constructs a fresh repository whenever it is
     * called.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}

/*
 * Builds an AuthInteractor for Toothpick by resolving its four collaborators from the given scope
 * and passing them to the constructor in parameter order.
 */
package ru.brirolor.meetup.interactor.auth

import ru.brirolor.meetup.analytics.Analytics
import ru.brirolor.meetup.repository.AuthRepository
import ru.brirolor.meetup.repository.SessionRepository
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "<Class>$$Factory" name.
class `AuthInteractor$$Factory` : Factory<AuthInteractor> {

    /**
     * Lookups use the scope from getTargetScope, which is the caller's own scope, and each call
     * constructs a new AuthInteractor.
     */
    override fun createInstance(scope: Scope): AuthInteractor =
            getTargetScope(scope).run {
                val analytics = getInstance(Analytics::class.java)
                val authRepository = getInstance(AuthRepository::class.java)
                val sessionRepository = getInstance(SessionRepository::class.java)
                val credentialsFormatter = getInstance(CredentialsFormatter::class.java)

                return@run AuthInteractor(analytics, authRepository, sessionRepository, credentialsFormatter)
            }

    override fun getTargetScope(scope: Scope): Scope =
            scope

    /**
     * With both flags false, Toothpick treats the class as unscoped and does not keep the created
     * instance in a scope.
     */
    override fun hasScopeAnnotation(): Boolean =
            false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean =
            false
}

/*
 * Toothpick factory that builds a new UserInteractor on each createInstance call, using the
 * AuthInteractor and UserRepository found in the passed scope. getTargetScope returns that scope
 * unchanged, and the factory reports no scope or singleton annotation.
 */
package ru.brirolor.meetup.interactor.user

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.UserRepository
import toothpick.Factory
import toothpick.Scope

class `UserInteractor$$Factory` : Factory<UserInteractor> {

    override fun createInstance(scope: Scope): UserInteractor {
        val targetScope = getTargetScope(scope)
        return UserInteractor(
                authInteractor = targetScope.getInstance(AuthInteractor::class.java),
                userRepository = targetScope.getInstance(UserRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}

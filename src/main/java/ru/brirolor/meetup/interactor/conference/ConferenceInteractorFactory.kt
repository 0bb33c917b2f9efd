/*
 * A Toothpick factory that builds a new ConferenceInteractor on each createInstance call. It pulls
 * AuthInteractor and ConferenceRepository from the scope it is given.
 */
package ru.brirolor.meetup.interactor.conference

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.ConferenceRepository
import toothpick.Factory
import toothpick.Scope

class `ConferenceInteractor$$Factory` : Factory<ConferenceInteractor> {
    override fun createInstance(scope: Scope): ConferenceInteractor {
        val targetScope = getTargetScope(scope)
        return ConferenceInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(ConferenceRepository::class.java)
        )
    }

    /**
     * Both flags are false, so no scope binding or singleton caching is requested for this type.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

/*
 * A Toothpick factory that builds a new ConsultationInteractor on each call, resolving
 * AuthInteractor and ConsultationRepository from the given scope. It requests no scope annotation
 * and no singleton binding.
 */
package ru.brirolor.meetup.interactor.consultation

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.ConsultationRepository
import toothpick.Factory
import toothpick.Scope

class `ConsultationInteractor$$Factory` : Factory<ConsultationInteractor> {
    override fun createInstance(scope: Scope): ConsultationInteractor {
        val targetScope = getTargetScope(scope)
        return ConsultationInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(ConsultationRepository::class.java)
        )
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Returns the scope it is given, so dependencies resolve from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

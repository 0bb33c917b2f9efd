/*
 * Builds a ConsultationListViewModel by resolving its router, error handler and interactor from
 * the given scope. Each call creates a new instance. The factory reports no scope or singleton
 * annotation.
 */
package ru.brirolor.meetup.presentation.consultation

import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

class `ConsultationListViewModel$$Factory` : Factory<ConsultationListViewModel> {

    override fun createInstance(scope: Scope): ConsultationListViewModel {
        val targetScope = getTargetScope(scope)
        val router = targetScope.getInstance(Router::class.java)
        val dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        val consultationInteractor = targetScope.getInstance(ConsultationInteractor::class.java)
        return ConsultationListViewModel(router, dataErrorHandler, consultationInteractor)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The scope passed in is returned unchanged, so dependencies resolve from the caller's scope
     * and its parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

/*
 * Builds QuestionnaireListViewModel for the Toothpick injector by pulling a router, a data error
 * handler and a questionnaire interactor from the given scope, in constructor order. Both
 * annotation flags are false and the target scope is the caller's own, so the dependencies come
 * from whatever scope requests the view model. createInstance constructs a fresh view model on
 * every call.
 */
package ru.brirolor.meetup.presentation.questionnaire

import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `QuestionnaireListViewModel$$Factory` : Factory<QuestionnaireListViewModel> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): QuestionnaireListViewModel {
        val targetScope = getTargetScope(scope)
        val router = targetScope.getInstance(Router::class.java)
        val dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        val questionnaireInteractor = targetScope.getInstance(QuestionnaireInteractor::class.java)
        return QuestionnaireListViewModel(router, dataErrorHandler, questionnaireInteractor)
    }
}

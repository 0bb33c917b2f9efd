/*
 * Builds ReportQuestionInteractor for Toothpick dependency injection. It resolves the auth
 * interactor, websocket interactor and questions repository from the scope it is given.
 */
package ru.brirolor.meetup.interactor.report

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.repository.ReportQuestionsRepository
import toothpick.Factory
import toothpick.Scope

class `ReportQuestionInteractor$$Factory` : Factory<ReportQuestionInteractor> {

    /**
     * Returns the requesting scope unchanged, so dependencies come from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    /**
     * Every call returns a new ReportQuestionInteractor wired to the instances the scope supplies.
     */
    override fun createInstance(scope: Scope): ReportQuestionInteractor {
        val targetScope = getTargetScope(scope)
        return ReportQuestionInteractor(
            authInteractor = targetScope.getInstance(AuthInteractor::class.java),
            websocketInteractor = targetScope.getInstance(WebsocketInteractor::class.java),
            reportQuestionsRepository = targetScope.getInstance(ReportQuestionsRepository::class.java)
        )
    }
}

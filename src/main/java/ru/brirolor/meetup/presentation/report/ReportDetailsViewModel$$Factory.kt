/*
 * Builds a ReportDetailsViewModel for Toothpick by resolving the report id, router, interactors
 * and error handler from the given scope.
 */
package ru.brirolor.meetup.presentation.report

import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick looks this class up by name
class `ReportDetailsViewModel$$Factory` : Factory<ReportDetailsViewModel> {

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so nothing is cached and each createInstance call yields a new view
     * model.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * getTargetScope returns the scope unchanged, so every dependency, including the plain String
     * used as report id, must be resolvable from it.
     */
    override fun createInstance(scope: Scope): ReportDetailsViewModel = getTargetScope(scope).run {
        ReportDetailsViewModel(
            reportId = getInstance(String::class.java),
            router = getInstance(Router::class.java),
            reportInteractor = getInstance(ReportInteractor::class.java),
            dataErrorHandler = getInstance(DataErrorHandler::class.java),
            websocketInteractor = getInstance(WebsocketInteractor::class.java)
        )
    }
}

/*
 * Builds ReportQuestionsViewModel for the Toothpick injector by taking all six of its constructor
 * arguments from the scope it is given.
 */
package ru.brirolor.meetup.presentation.report

import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.report.ReportQuestionInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class `ReportQuestionsViewModel$$Factory` : Factory<ReportQuestionsViewModel> {

    /**
     * Returns the given scope unchanged, so every dependency is resolved from whichever scope asks
     * for the instance.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * The report id is looked up as an unnamed String binding, so the scope must provide a String
     * holding the id.
     */
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        ReportQuestionsViewModel(
            reportId = getInstance(String::class.java),
            router = getInstance(Router::class.java),
            dataErrorHandler = getInstance(DataErrorHandler::class.java),
            reportInteractor = getInstance(ReportInteractor::class.java),
            websocketInteractor = getInstance(WebsocketInteractor::class.java),
            reportQuestionInteractor = getInstance(ReportQuestionInteractor::class.java)
        )
    }

    /**
     * Both flags are false, so this factory binds the instance to no scope and asks for no
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}

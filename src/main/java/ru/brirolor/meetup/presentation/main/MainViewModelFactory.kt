/*
 * Builds MainViewModel for the Toothpick injector: createInstance resolves all nine constructor
 * dependencies from the scope it is given and passes them by parameter name. The factory reports
 * no scope or singleton annotation and uses the incoming scope as its target, so every
 * createInstance call constructs a new view model from whatever bindings that scope provides.
 */
package ru.brirolor.meetup.presentation.main

import ru.brirolor.meetup.analytics.Analytics
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

class `MainViewModel$$Factory` : Factory<MainViewModel> {

    /**
     * Returning false means the instance is not to be kept as a singleton in a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * No scope annotation, so the caller's scope is used unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): MainViewModel {
        // Every dependency is looked up in this one scope, so all nine types must be reachable
        // from it.
        val targetScope = getTargetScope(scope)
        return MainViewModel(
            router = targetScope.getInstance(Router::class.java),
            analytics = targetScope.getInstance(Analytics::class.java),
            authInteractor = targetScope.getInstance(AuthInteractor::class.java),
            userInteractor = targetScope.getInstance(UserInteractor::class.java),
            dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java),
            featureInteractor = targetScope.getInstance(FeatureInteractor::class.java),
            websocketInteractor = targetScope.getInstance(WebsocketInteractor::class.java),
            conferenceInteractor = targetScope.getInstance(ConferenceInteractor::class.java),
            reportNotificationInteractor = targetScope.getInstance(ReportNotificationInteractor::class.java)
        )
    }
}

/*
 * Builds LoginViewModel for Toothpick by resolving each of its seven constructor dependencies from
 * the scope it is given, in constructor order.
 */
package ru.brirolor.meetup.presentation.login

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by the "$$Factory" suffix on the class name.
class `LoginViewModel$$Factory` : Factory<LoginViewModel> {

    override fun createInstance(scope: Scope): LoginViewModel {
        val targetScope = getTargetScope(scope)
        // The String resolved here becomes conferenceId, so the creating fragment must bind one in
        // its scope.
        return LoginViewModel(
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(String::class.java),
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(UserInteractor::class.java),
            targetScope.getInstance(DataErrorHandler::class.java),
            targetScope.getInstance(FeatureInteractor::class.java),
            targetScope.getInstance(ReportNotificationInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    /**
     * With no scope or singleton annotation reported, Toothpick treats LoginViewModel as unscoped
     * and calls createInstance for each request.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}

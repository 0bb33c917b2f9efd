/*
 * Builds ConferenceDetailsViewModel for Toothpick by resolving each constructor argument from the
 * requesting scope. The String it resolves is the conference id that ConferenceDetailsFragment
 * binds in its scope. No scope annotation is declared, so the instance is created in whichever
 * scope asks. The argument order must match the view model's constructor.
 */
package ru.brirolor.meetup.presentation.conference

import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.interactor.report.ReportNotificationInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick looks this factory up by the name "<class>$$Factory"
class `ConferenceDetailsViewModel$$Factory` : Factory<ConferenceDetailsViewModel> {

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope?): ConferenceDetailsViewModel {
        // Throws if called without a scope, since the target scope is the one passed in.
        return with (getTargetScope(scope)!!){
            ConferenceDetailsViewModel(
                getInstance(String::class.java),
                getInstance(Router::class.java),
                getInstance(UserInteractor::class.java),
                getInstance(DataErrorHandler::class.java),
                getInstance(FeatureInteractor::class.java),
                getInstance(ConferenceInteractor::class.java),
                getInstance(ReportNotificationInteractor::class.java))
        }
    }
}

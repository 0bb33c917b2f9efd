/*
 * Builds ScheduleViewModel for Toothpick by pulling each of its six dependencies from the given
 * scope, in constructor order.
 */
package ru.brirolor.meetup.presentation.schedule

import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.section.SectionInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name
class `ScheduleViewModel$$Factory` : Factory<ScheduleViewModel> {
    /**
     * Both annotation checks return false, so no singleton or scope binding is tied to this view
     * model.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ScheduleViewModel {
        val targetScope = getTargetScope(scope)
        return ScheduleViewModel(
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(DateInteractor::class.java),
            targetScope.getInstance(DataErrorHandler::class.java),
            targetScope.getInstance(ReportInteractor::class.java),
            targetScope.getInstance(SectionInteractor::class.java),
            targetScope.getInstance(ConferenceInteractor::class.java)
        )
    }

    /**
     * Dependencies resolve from the scope passed in, not from a parent or other scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

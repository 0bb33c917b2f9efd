/*
 * Builds ReportNotificationInteractor for Toothpick dependency injection, taking its three
 * collaborators from the scope it is given.
 */
package ru.brirolor.meetup.interactor.report

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.notification.NotificationManager
import toothpick.Factory
import toothpick.Scope

class `ReportNotificationInteractor$$Factory` : Factory<ReportNotificationInteractor> {

    /**
     * Returns the requesting scope unchanged, so dependencies resolve from whichever scope asked.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags report that the class has no scope or singleton annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): ReportNotificationInteractor {
        val targetScope = getTargetScope(scope)
        return ReportNotificationInteractor(
            dateInteractor = targetScope.getInstance(DateInteractor::class.java),
            reportInteractor = targetScope.getInstance(ReportInteractor::class.java),
            notificationManager = targetScope.getInstance(NotificationManager::class.java)
        )
    }
}

/*
 * Builds ReportRepository for the Toothpick injector, taking each of its four dependencies from
 * the given scope. It reports no scope annotation and no singleton flag, so the repository is not
 * bound to a particular scope.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ReportMapper
import toothpick.Factory
import toothpick.Scope

class `ReportRepository$$Factory` : Factory<ReportRepository> {

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    /**
     * The target scope is the one passed in, so dependencies resolve from the caller's scope.
     */
    override fun createInstance(scope: Scope) = getTargetScope(scope)
        .run {
            ReportRepository(
                serviceApi = getInstance(ServiceApi::class.java),
                reportMapper = getInstance(ReportMapper::class.java),
                syncRepository = getInstance(SyncRepository::class.java),
                dateInteractor = getInstance(DateInteractor::class.java)
            )
        }
}

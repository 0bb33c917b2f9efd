/*
 * Builds a SectionRepository for the Toothpick injector by pulling its four collaborators from the
 * given scope. It declares no scope annotation, so the instance is created in whatever scope asks
 * for it.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.SectionMapper

import toothpick.Factory
import toothpick.Scope

class `SectionRepository$$Factory` : Factory<SectionRepository> {
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): SectionRepository {
        val targetScope = getTargetScope(scope)

        // Arguments are resolved in constructor order: API, mapper, sync state and clock.
        return SectionRepository(
            targetScope.getInstance(ServiceApi::class.java),
            targetScope.getInstance(SectionMapper::class.java),
            targetScope.getInstance(SyncRepository::class.java),
            targetScope.getInstance(DateInteractor::class.java)
        )
    }
}

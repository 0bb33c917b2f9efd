/*
 * Builds a SpeakerRepository for the Toothpick injector by pulling each of its five constructor
 * dependencies from the scope it is given. Neither annotation flag is set, and getTargetScope
 * returns the scope unchanged, so lookups happen in the caller's scope.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.SpeakerMapper

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `SpeakerRepository$$Factory` : Factory<SpeakerRepository> {
    override fun createInstance(scope: Scope): SpeakerRepository {
        val targetScope = getTargetScope(scope)

        // Argument order must match the constructor: api, mapper, date, sync, then photo
        // repository.
        return SpeakerRepository(
            targetScope.getInstance(ServiceApi::class.java),
            targetScope.getInstance(SpeakerMapper::class.java),
            targetScope.getInstance(DateInteractor::class.java),
            targetScope.getInstance(SyncRepository::class.java),
            targetScope.getInstance(PhotoRepository::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

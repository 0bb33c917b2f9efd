/*
 * Builds a MapRepository by resolving its five dependencies from a Toothpick scope. getTargetScope
 * returns the given scope unchanged, so every dependency comes from the caller's scope. Both
 * annotation checks report false. createInstance constructs a new repository on each call.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.MapMapper
import toothpick.Factory
import toothpick.Scope

class `MapRepository$$Factory` : Factory<MapRepository> {
    override fun createInstance(scope: Scope): MapRepository {
        val targetScope = getTargetScope(scope)
        val mapMapper = targetScope.getInstance(MapMapper::class.java)
        val serviceApi = targetScope.getInstance(ServiceApi::class.java)
        val dateInteractor = targetScope.getInstance(DateInteractor::class.java)
        val syncRepository = targetScope.getInstance(SyncRepository::class.java)
        val photoRepository = targetScope.getInstance(PhotoRepository::class.java)
        // The argument order must match the MapRepository constructor parameters.
        return MapRepository(mapMapper, serviceApi, dateInteractor, syncRepository, photoRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}

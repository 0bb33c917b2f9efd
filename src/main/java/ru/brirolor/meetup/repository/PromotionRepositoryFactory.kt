/*
 * Builds a `PromotionRepository` for Toothpick by resolving each of its five constructor
 * dependencies from the scope it is given.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.PromotionMapper

import toothpick.Factory
import toothpick.Scope

class `PromotionRepository$$Factory` : Factory<PromotionRepository> {
    override fun createInstance(scope: Scope): PromotionRepository {
        val targetScope = getTargetScope(scope)

        return PromotionRepository(
                serviceApi = targetScope.getInstance(ServiceApi::class.java),
                promotionMapper = targetScope.getInstance(PromotionMapper::class.java),
                syncRepository = targetScope.getInstance(SyncRepository::class.java),
                photoRepository = targetScope.getInstance(PhotoRepository::class.java),
                dateInteractor = targetScope.getInstance(DateInteractor::class.java)
        )
    }

    /**
     * Dependencies are resolved from exactly the scope passed in.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * These two flags tell Toothpick that the class has no scope annotation and is not to be kept
     * as a singleton in a scope.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}

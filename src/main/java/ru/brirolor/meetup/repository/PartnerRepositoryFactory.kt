/*
 * Toothpick factory that builds a PartnerRepository by looking up each of its five constructor
 * dependencies in the given scope. It declares no scope annotation and no singleton, and
 * createInstance constructs a new repository on each call.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.PartnerMapper

import toothpick.Factory
import toothpick.Scope

class `PartnerRepository$$Factory` : Factory<PartnerRepository> {

   override fun hasScopeAnnotation(): Boolean = false

   override fun getTargetScope(scope: Scope): Scope = scope

   override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

   override fun createInstance(scope: Scope): PartnerRepository {
      // getTargetScope returns the passed scope unchanged, so every dependency resolves in the
      // caller's scope.
      val targetScope = getTargetScope(scope)

      val serviceApi = targetScope.getInstance(ServiceApi::class.java)
      val partnerMapper = targetScope.getInstance(PartnerMapper::class.java)
      val syncRepository = targetScope.getInstance(SyncRepository::class.java)
      val photoRepository = targetScope.getInstance(PhotoRepository::class.java)
      val dateInteractor = targetScope.getInstance(DateInteractor::class.java)

      return PartnerRepository(
            serviceApi,
            partnerMapper,
            syncRepository,
            photoRepository,
            dateInteractor
      )
   }
}

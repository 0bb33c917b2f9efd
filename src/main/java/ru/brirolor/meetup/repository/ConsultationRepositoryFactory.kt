/*
 * Toothpick factory that builds a ConsultationRepository by resolving its four dependencies from
 * the scope it is given. It reports no scope or singleton annotation and returns the given scope
 * unchanged as its target, so every createInstance call constructs a new repository.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ConsultationMapper
import toothpick.Factory
import toothpick.Scope

class `ConsultationRepository$$Factory` : Factory<ConsultationRepository> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ConsultationRepository {

        return with(getTargetScope(scope)) {

            ConsultationRepository(
                    serviceApi = getInstance(ServiceApi::class.java),
                    syncRepository = getInstance(SyncRepository::class.java),
                    dateInteractor = getInstance(DateInteractor::class.java),
                    consultationMapper = getInstance(ConsultationMapper::class.java)
            )
        }
    }
}

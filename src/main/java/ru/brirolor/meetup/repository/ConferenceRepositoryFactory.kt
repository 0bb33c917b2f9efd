/*
 * Builds a ConferenceRepository for Toothpick. It resolves the four constructor dependencies from
 * the target scope and passes them to the constructor in the order it declares them.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ConferenceMapper

import toothpick.Factory
import toothpick.Scope

class `ConferenceRepository$$Factory` : Factory<ConferenceRepository> {

    override fun createInstance(scope: Scope): ConferenceRepository {
        val targetScope = getTargetScope(scope)
        val serviceApi = targetScope.getInstance(ServiceApi::class.java)
        val syncRepository = targetScope.getInstance(SyncRepository::class.java)
        val conferenceMapper = targetScope.getInstance(ConferenceMapper::class.java)
        val dateInteractor = targetScope.getInstance(DateInteractor::class.java)
        return ConferenceRepository(serviceApi, syncRepository, conferenceMapper, dateInteractor)
    }

    /**
     * Returns the given scope unchanged, so dependencies are looked up from the scope that asked
     * for the repository.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Together with the flag below, tells Toothpick the class carries neither a scope annotation
     * nor a singleton-in-scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}

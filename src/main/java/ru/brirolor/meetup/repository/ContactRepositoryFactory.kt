/*
 * Builds a ContactRepository for Toothpick by resolving its four dependencies from the scope it is
 * given. There is no scope annotation and no singleton, so each call creates a new repository.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ContactMapper

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `ContactRepository$$Factory` : Factory<ContactRepository> {

    override fun createInstance(scope: Scope): ContactRepository {
        val targetScope = getTargetScope(scope)

        // Each getInstance must succeed in the scope, or creation fails before the constructor
        // runs.
        val serviceApi = targetScope.getInstance(ServiceApi::class.java)
        val contactMapper = targetScope.getInstance(ContactMapper::class.java)
        val syncRepository = targetScope.getInstance(SyncRepository::class.java)
        val dateInteractor = targetScope.getInstance(DateInteractor::class.java)

        return ContactRepository(serviceApi, contactMapper, syncRepository, dateInteractor)
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

}

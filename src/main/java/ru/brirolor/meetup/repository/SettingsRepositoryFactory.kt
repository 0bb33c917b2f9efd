/*
 * Toothpick factory that builds a SettingsRepository by resolving all five of its constructor
 * dependencies from the scope passed in.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.core.storage.Preferences
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.SettingsMapper
import toothpick.Factory
import toothpick.Scope

class `SettingsRepository$$Factory` : Factory<SettingsRepository> {

    override fun createInstance(scope: Scope): SettingsRepository {
        val targetScope = getTargetScope(scope)
        return SettingsRepository(
                serviceApi = targetScope.getInstance(ServiceApi::class.java),
                preferences = targetScope.getInstance(Preferences::class.java),
                dateInteractor = targetScope.getInstance(DateInteractor::class.java),
                syncRepository = targetScope.getInstance(SyncRepository::class.java),
                settingsMapper = targetScope.getInstance(SettingsMapper::class.java)
        )
    }

    /**
     * Dependencies resolve in the caller's scope as given, without walking to a parent or root
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags report no scope or singleton annotation, so this factory does not bind the
     * repository to a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}

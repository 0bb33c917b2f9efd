/*
 * Builds a SyncRepository for Toothpick, resolving its Preferences from the scope it is given.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.core.storage.Preferences

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "<Class>$$Factory" name.
class `SyncRepository$$Factory` : Factory<SyncRepository> {

    override fun getTargetScope(scope: Scope) = scope

    /**
     * Both flags are false, so Toothpick neither caches the instance as a scope singleton nor
     * binds it to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): SyncRepository =
        SyncRepository(
            getTargetScope(scope).getInstance(Preferences::class.java)
        )

}

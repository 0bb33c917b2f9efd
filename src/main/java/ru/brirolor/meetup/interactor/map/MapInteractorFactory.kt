/*
 * Builds MapInteractor for Toothpick by resolving AuthInteractor and MapRepository from the scope
 * it receives. The interactor is unscoped, so its dependencies come from whichever scope asks for
 * it.
 */
package ru.brirolor.meetup.interactor.map

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.MapRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `MapInteractor$$Factory` : Factory<MapInteractor> {

    override fun createInstance(scope: Scope): MapInteractor {
        val targetScope = getTargetScope(scope)
        return MapInteractor(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(MapRepository::class.java)
        )
    }

    /**
     * Together with the next override this reports no scope annotation and no singleton
     * annotation, so every createInstance call constructs a fresh MapInteractor.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

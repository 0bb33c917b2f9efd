/*
 * Builds MapViewModel for Toothpick by fetching its Router, MapInteractor and DataErrorHandler
 * from the given scope. Both scope checks return false, so the target scope is simply the passed
 * one and each createInstance call returns a new view model.
 */
package ru.brirolor.meetup.presentation.map

import ru.brirolor.meetup.interactor.map.MapInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class `MapViewModel$$Factory` : Factory<MapViewModel> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MapViewModel {
        val targetScope = getTargetScope(scope)
        return MapViewModel(
            router = targetScope.getInstance(Router::class.java),
            mapInteractor = targetScope.getInstance(MapInteractor::class.java),
            dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}

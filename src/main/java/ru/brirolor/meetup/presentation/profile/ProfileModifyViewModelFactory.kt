/*
 * Builds ProfileModifyViewModel for Toothpick: createInstance resolves the router, user interactor
 * and error handler from the scope it is given and passes them to the constructor in that order.
 */
package ru.brirolor.meetup.presentation.profile

import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `ProfileModifyViewModel$$Factory` : Factory<ProfileModifyViewModel> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so Toothpick sees no scope annotation and does not keep the view model
     * as a singleton in a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): ProfileModifyViewModel {
        val targetScope = getTargetScope(scope)
        return ProfileModifyViewModel(
                targetScope.getInstance(Router::class.java),
                targetScope.getInstance(UserInteractor::class.java),
                targetScope.getInstance(DataErrorHandler::class.java)
        )
    }
}

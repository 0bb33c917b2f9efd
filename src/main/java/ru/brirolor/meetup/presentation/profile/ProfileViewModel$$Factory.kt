/*
 * Creates a ProfileViewModel for Toothpick by fetching its four dependencies from the scope it
 * receives and passing them to the constructor. createInstance builds a new object on every call,
 * and the factory reports no scope or singleton annotation.
 */
package ru.brirolor.meetup.presentation.profile

import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `ProfileViewModel$$Factory` : Factory<ProfileViewModel> {

    override fun createInstance(scope: Scope): ProfileViewModel {
        val targetScope = getTargetScope(scope)

        val router = targetScope.getInstance(Router::class.java)
        val userInteractor = targetScope.getInstance(UserInteractor::class.java)
        val dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        val conferenceInteractor = targetScope.getInstance(ConferenceInteractor::class.java)

        // The argument order must match the constructor's parameter order.
        return ProfileViewModel(router, userInteractor, dataErrorHandler, conferenceInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}

/*
 * Builds ConferenceListViewModel for Toothpick by pulling its five dependencies from the
 * requesting scope and passing them to the constructor by name.
 */
package ru.brirolor.meetup.presentation.conference

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the "$$Factory" class name
class `ConferenceListViewModel$$Factory` : Factory<ConferenceListViewModel> {

    override fun createInstance(scope: Scope): ConferenceListViewModel {
        // The target scope is the caller's own scope, so every dependency is looked up from the
        // scope that asked for the view model.
        val targetScope = getTargetScope(scope)
        return ConferenceListViewModel(
            router = targetScope.getInstance(Router::class.java),
            dateInteractor = targetScope.getInstance(DateInteractor::class.java),
            authInteractor = targetScope.getInstance(AuthInteractor::class.java),
            dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java),
            conferenceInteractor = targetScope.getInstance(ConferenceInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags are false, so Toothpick neither ties this class to a particular scope
     * nor keeps a single shared instance of it.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}

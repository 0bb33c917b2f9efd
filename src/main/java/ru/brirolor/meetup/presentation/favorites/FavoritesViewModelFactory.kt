/*
 * Builds a FavoritesViewModel for Toothpick by taking its four dependencies from the scope it is
 * called with. It declares no scope or singleton annotation, so the scope passed in is used as it
 * is.
 */
package ru.brirolor.meetup.presentation.favorites

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `FavoritesViewModel$$Factory` : Factory<FavoritesViewModel> {

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): FavoritesViewModel {
        // A null scope fails here with a NullPointerException before any dependency is looked up.
        val targetScope = getTargetScope(scope)!!
        return FavoritesViewModel(
            router = targetScope.getInstance(Router::class.java),
            dateInteractor = targetScope.getInstance(DateInteractor::class.java),
            reportInteractor = targetScope.getInstance(ReportInteractor::class.java),
            dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        )
    }
}

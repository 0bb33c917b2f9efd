/*
 * Lets Toothpick build QuestCodeScanViewModel by fetching Router and AuthInteractor from the scope
 * it is given. It uses that same scope as the target and reports no singleton or scope annotation.
 */
package ru.brirolor.meetup.presentation.quest

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `QuestCodeScanViewModel$$Factory` : Factory<QuestCodeScanViewModel> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): QuestCodeScanViewModel {
        // Throws NullPointerException when called with a null scope.
        getTargetScope(scope)!!.run {
            return QuestCodeScanViewModel(
                    getInstance(Router::class.java),
                    getInstance(AuthInteractor::class.java)
            )
        }
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}

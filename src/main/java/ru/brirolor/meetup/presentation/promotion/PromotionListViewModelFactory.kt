/*
 * Builds PromotionListViewModel for Toothpick by fetching a Router, a DataErrorHandler and a
 * PromotionInteractor from the scope it is given. getTargetScope returns that scope unchanged, and
 * both annotation flags are false, so every createInstance call returns a new view model.
 */
package ru.brirolor.meetup.presentation.promotion

import ru.brirolor.meetup.interactor.promotion.PromotionInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

class `PromotionListViewModel$$Factory` : Factory<PromotionListViewModel> {

    override fun createInstance(scope: Scope): PromotionListViewModel {
        with(getTargetScope(scope)) {
            return PromotionListViewModel(
                    getInstance(Router::class.java),
                    getInstance(DataErrorHandler::class.java),
                    getInstance(PromotionInteractor::class.java)
            )
        }
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}

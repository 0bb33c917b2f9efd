/*
 * Toothpick factory that builds PromotionRequestViewModel by resolving each constructor argument
 * from the scope it is given, including the promotion id list bound as ArrayList and cast to
 * ArrayList<String>.
 */
package ru.brirolor.meetup.presentation.promotion

import ru.brirolor.meetup.interactor.promotion.PromotionInteractor
import ru.brirolor.meetup.interactor.user.UserInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

class `PromotionRequestViewModel$$Factory` : Factory<PromotionRequestViewModel> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope)
            : PromotionRequestViewModel = getTargetScope(scope).run {
        PromotionRequestViewModel(
                getInstance(Router::class.java),
                getInstance(ArrayList::class.java) as ArrayList<String>,
                getInstance(UserInteractor::class.java),
                getInstance(DataErrorHandler::class.java),
                getInstance(PromotionInteractor::class.java))
    }

    /**
     * Both flags report no annotations, so the factory declares no scope or singleton binding for
     * the view model.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}

/*
 * Toothpick factory for PartnerDetailsViewModel that resolves its four constructor arguments from
 * the given scope.
 */
package ru.brirolor.meetup.presentation.partner

import ru.brirolor.meetup.interactor.partner.PartnerInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class `PartnerDetailsViewModel$$Factory` : Factory<PartnerDetailsViewModel> {

    override fun createInstance(scope: Scope): PartnerDetailsViewModel {
        val targetScope = getTargetScope(scope)
        // The String comes from the scope binding set up by the fragment, so it is the partner id.
        // The arguments follow the constructor order.
        return PartnerDetailsViewModel(targetScope.getInstance(Router::class.java),
            targetScope.getInstance(String::class.java),
            targetScope.getInstance(DataErrorHandler::class.java),
            targetScope.getInstance(PartnerInteractor::class.java))
    }

    /**
     * Dependencies are looked up in the scope that was passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * It reports neither a scope nor a singleton annotation, so the view model is not tied to a
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}

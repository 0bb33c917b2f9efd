/*
 * Creates PartnerListViewModel for Toothpick by taking its router, error handler and interactor
 * from the given scope. Each createInstance call builds a new view model. getTargetScope returns
 * the passed scope unchanged, and both annotation flags are false, so the factory declares no
 * scope or singleton binding.
 */
package ru.brirolor.meetup.presentation.partner

import ru.brirolor.meetup.interactor.partner.PartnerInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router
import toothpick.Factory
import toothpick.Scope

class `PartnerListViewModel$$Factory` : Factory<PartnerListViewModel> {

    override fun createInstance(scope: Scope): PartnerListViewModel {
        val targetScope = getTargetScope(scope)

        return PartnerListViewModel(
            router = targetScope.getInstance(Router::class.java),
            dataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java),
            partnerInteractor = targetScope.getInstance(PartnerInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}

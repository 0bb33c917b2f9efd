/*
 * Builds ConsultationDetailsViewModel for Toothpick by reading each constructor dependency from
 * the given scope in parameter order.
 */
package ru.brirolor.meetup.presentation.consultation

import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name suffix
class `ConsultationDetailsViewModel$$Factory` : Factory<ConsultationDetailsViewModel> {
    override fun createInstance(scope: Scope): ConsultationDetailsViewModel {
        val targetScope = getTargetScope(scope)

        val router: Router = targetScope.getInstance(Router::class.java)
        // The id is looked up by the plain String type, so it comes from whatever String binding
        // the scope holds, here the one the details fragment adds.
        val consultationId: String = targetScope.getInstance(String::class.java)
        val dataErrorHandler: DataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        val consultationInteractor: ConsultationInteractor = targetScope.getInstance(ConsultationInteractor::class.java)

        return ConsultationDetailsViewModel(router, consultationId, dataErrorHandler, consultationInteractor)
    }

    /**
     * Both checks report no scope annotation, so the view model is unscoped and built in the scope
     * passed in.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}

/*
 * Builds ConsultationCreateViewModel by hand for Toothpick. createInstance pulls the router, error
 * handler and interactor from the scope it is given and passes them to the constructor in its
 * parameter order.
 */
package ru.brirolor.meetup.presentation.consultation

import ru.brirolor.meetup.interactor.consultation.ConsultationInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name suffix
class `ConsultationCreateViewModel$$Factory` : Factory<ConsultationCreateViewModel> {
    override fun createInstance(scope: Scope): ConsultationCreateViewModel {
        val targetScope = getTargetScope(scope)

        val router: Router = targetScope.getInstance(Router::class.java)
        val dataErrorHandler: DataErrorHandler = targetScope.getInstance(DataErrorHandler::class.java)
        val consultationInteractor: ConsultationInteractor = targetScope.getInstance(ConsultationInteractor::class.java)

        return ConsultationCreateViewModel(router, dataErrorHandler, consultationInteractor)
    }

    /**
     * Both checks report no scope annotation, so Toothpick treats the view model as unscoped and
     * builds it in whatever scope asks for it.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}

/*
 * Lets Toothpick create QuestionnaireRepository by resolving its four dependencies from the target
 * scope, which here is simply the scope passed in.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.QuestionnaireMapper

import toothpick.Factory
import toothpick.Scope

class `QuestionnaireRepository$$Factory` : Factory<QuestionnaireRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): QuestionnaireRepository {
        val targetScope = getTargetScope(scope)
        // Arguments go in the constructor's order: ServiceApi, SyncRepository, DateInteractor,
        // QuestionnaireMapper. Any change to that constructor must be mirrored here.
        return QuestionnaireRepository(
            targetScope.getInstance(ServiceApi::class.java),
            targetScope.getInstance(SyncRepository::class.java),
            targetScope.getInstance(DateInteractor::class.java),
            targetScope.getInstance(QuestionnaireMapper::class.java)
        )
    }
}

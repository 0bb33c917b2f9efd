/*
 * Builds a ReportQuestionsRepository for a Toothpick scope, resolving its four constructor
 * dependencies from that scope. It declares no scope or singleton annotation, so every
 * createInstance call constructs a new repository.
 */
package ru.brirolor.meetup.repository

import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ReportQuestionMapper

import toothpick.Factory
import toothpick.Scope

class `ReportQuestionsRepository$$Factory` : Factory<ReportQuestionsRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * getTargetScope returns the given scope unchanged, so all dependencies come from the caller's
     * scope.
     */
    override fun createInstance(scope: Scope): ReportQuestionsRepository {
        val targetScope = getTargetScope(scope)

        return ReportQuestionsRepository(
                targetScope.getInstance(ServiceApi::class.java),
                targetScope.getInstance(DateInteractor::class.java),
                targetScope.getInstance(SyncRepository::class.java),
                targetScope.getInstance(ReportQuestionMapper::class.java)
        )
    }
}

/*
 * Builds a QuestionnaireInteractor for Toothpick by fetching its two dependencies from the given
 * scope, with no scope or singleton annotation reported.
 */
package ru.brirolor.meetup.interactor.questionnaire

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.QuestionnaireRepository

import toothpick.Factory
import toothpick.Scope

class `QuestionnaireInteractor$$Factory` : Factory<QuestionnaireInteractor> {

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): QuestionnaireInteractor {
        // getTargetScope returns the argument unchanged, so a null scope fails here with
        // NullPointerException.
        val targetScope = getTargetScope(scope)!!

        // Dependencies are resolved in constructor order.
        val authInteractor = targetScope.getInstance(AuthInteractor::class.java)
        val questionnaireRepository = targetScope.getInstance(QuestionnaireRepository::class.java)

        return QuestionnaireInteractor(authInteractor, questionnaireRepository)
    }
}

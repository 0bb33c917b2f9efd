/*
 * Creates QuestionnaireQuestionViewModel for Toothpick, pulling the router, questionnaire id and
 * interactor from the given scope. The id is resolved as the scope's String binding, so that scope
 * must carry the questionnaire id. Without scope annotations, a new instance is built in the
 * passed scope on each call.
 */
package ru.brirolor.meetup.presentation.questionnaire

import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

class `QuestionnaireQuestionViewModel$$Factory` : Factory<QuestionnaireQuestionViewModel> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): QuestionnaireQuestionViewModel {
        val targetScope = getTargetScope(scope)
        val router = targetScope.getInstance(Router::class.java)
        val questionnaireId = targetScope.getInstance(String::class.java)
        val questionnaireInteractor = targetScope.getInstance(QuestionnaireInteractor::class.java)

        return QuestionnaireQuestionViewModel(router, questionnaireId, questionnaireInteractor)
    }
}

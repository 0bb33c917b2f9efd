/*
 * Builds QuestViewModel instances for Toothpick. It reports no scope annotation and no
 * singleton-in-scope annotation, uses the given scope unchanged as its target, and pulls Router,
 * QuestInteractor and DataErrorHandler from that scope for the constructor.
 */
package ru.brirolor.meetup.presentation.quest

import ru.brirolor.meetup.interactor.quest.QuestInteractor
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.terrakok.cicerone.Router

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for QuestViewModel
 */
class `QuestViewModel$$Factory` : Factory<QuestViewModel> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each call constructs a new QuestViewModel, and the arguments must stay in the constructor's
     * order of router, interactor and error handler.
     */
    override fun createInstance(scope: Scope): QuestViewModel {
        val realScope = getTargetScope(scope)
        // Extract dependencies from scope and pass to ViewModel constructor
        val router = realScope.getInstance(Router::class.java)
        val questInteractor = realScope.getInstance(QuestInteractor::class.java)
        val dataErrorHandler = realScope.getInstance(DataErrorHandler::class.java)
        return QuestViewModel(router, questInteractor, dataErrorHandler)
    }
}

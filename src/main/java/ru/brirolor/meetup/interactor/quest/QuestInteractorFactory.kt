/*
 * Creates QuestInteractor for Toothpick by resolving its three dependencies from the requesting
 * scope and passing them to the constructor.
 */
package ru.brirolor.meetup.interactor.quest

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.repository.QuestionnaireRepository
import ru.brirolor.meetup.repository.SettingsRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `QuestInteractor$$Factory` : Factory<QuestInteractor> {
    override fun createInstance(scope: Scope): QuestInteractor {
        // getTargetScope returns the scope unchanged, so dependencies come from the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        val authInteractor = targetScope.getInstance(AuthInteractor::class.java)
        val settingsRepository = targetScope.getInstance(SettingsRepository::class.java)
        val questionnaireRepository = targetScope.getInstance(QuestionnaireRepository::class.java)
        return QuestInteractor(authInteractor, settingsRepository, questionnaireRepository)
    }

    /**
     * With both annotation checks false, the factory declares neither a scope annotation nor a
     * singleton-in-scope binding.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}

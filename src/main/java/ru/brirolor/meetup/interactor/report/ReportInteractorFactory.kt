/*
 * Builds ReportInteractor for Toothpick by taking its four dependencies from the scope being
 * injected. Both annotation flags are false, so Toothpick does not cache the result, and each
 * request creates a new interactor.
 */
package ru.brirolor.meetup.interactor.report

import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.speaker.SpeakerInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.repository.ReportRepository
import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" name suffix
class `ReportInteractor$$Factory` : Factory<ReportInteractor> {
    /**
     * These flags tell Toothpick that the interactor is neither a scoped singleton nor bound to a
     * particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The target scope is the caller's own scope, so dependencies resolve from wherever injection
     * is requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each dependency is looked up by class in the target scope and passed in the order the
     * constructor expects.
     */
    override fun createInstance(scope: Scope): ReportInteractor {
        val targetScope = getTargetScope(scope)
        val authInteractor = targetScope.getInstance(AuthInteractor::class.java)
        val reportRepository = targetScope.getInstance(ReportRepository::class.java)
        val speakerInteractor = targetScope.getInstance(SpeakerInteractor::class.java)
        val websocketInteractor = targetScope.getInstance(WebsocketInteractor::class.java)
        return ReportInteractor(authInteractor, reportRepository, speakerInteractor, websocketInteractor)
    }
}

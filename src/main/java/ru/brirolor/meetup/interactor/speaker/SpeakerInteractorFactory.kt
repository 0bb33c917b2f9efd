/*
 * Toothpick factory that builds a new SpeakerInteractor on each createInstance call, taking its
 * repository from the passed scope. getTargetScope returns that scope unchanged, and the factory
 * reports no scope or singleton annotation.
 */
package ru.brirolor.meetup.interactor.speaker

import ru.brirolor.meetup.repository.SpeakerRepository
import toothpick.Factory
import toothpick.Scope

class `SpeakerInteractor$$Factory` : Factory<SpeakerInteractor> {

    override fun createInstance(scope: Scope): SpeakerInteractor {
        val targetScope = getTargetScope(scope)
        return SpeakerInteractor(targetScope.getInstance(SpeakerRepository::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}

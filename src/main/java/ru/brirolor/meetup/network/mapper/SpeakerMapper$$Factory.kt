package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `SpeakerMapper$$Factory` : Factory<SpeakerMapper> {

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * Unscoped, not a singleton: Toothpick gets a new stateless SpeakerMapper on each call.
     */
    override fun createInstance(scope: Scope): SpeakerMapper = SpeakerMapper()

}

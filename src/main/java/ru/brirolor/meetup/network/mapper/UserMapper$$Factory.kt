package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `UserMapper$$Factory` : Factory<UserMapper> {

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * Unscoped, not a singleton: each injection gets a new stateless UserMapper instance.
     */
    override fun createInstance(scope: Scope): UserMapper = UserMapper()

}

package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `SettingsMapper$$Factory` : Factory<SettingsMapper> {

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * Unscoped and not a singleton; each injection gets its own stateless SettingsMapper.
     */
    override fun createInstance(scope: Scope): SettingsMapper = SettingsMapper()

}

package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `SectionMapper$$Factory` : Factory<SectionMapper> {

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    /**
     * Not scoped or singleton, so every request creates a separate stateless SectionMapper
     * instance.
     */
    override fun createInstance(scope: Scope): SectionMapper = SectionMapper()

}

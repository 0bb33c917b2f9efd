package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that returns a new PartnerMapper on each createInstance call, using the given
 * scope as its target and reporting no scope or singleton annotation.
 */
class `PartnerMapper$$Factory` : Factory<PartnerMapper> {
    override fun createInstance(scope: Scope): PartnerMapper {
        return PartnerMapper()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}

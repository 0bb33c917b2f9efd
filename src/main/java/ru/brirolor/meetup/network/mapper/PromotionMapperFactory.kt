package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that returns a new PromotionMapper on each createInstance call, using the
 * given scope as its target and reporting no scope or singleton annotation.
 */
class `PromotionMapper$$Factory` : Factory<PromotionMapper> {
    override fun createInstance(scope: Scope): PromotionMapper {
        return PromotionMapper()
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

package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that returns a new QuestionnaireMapper on each createInstance call, using the
 * given scope as its target and reporting no scope or singleton annotation.
 */
class `QuestionnaireMapper$$Factory` : Factory<QuestionnaireMapper> {
    override fun createInstance(scope: Scope): QuestionnaireMapper {
        return QuestionnaireMapper()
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

/*
 * Supplies ReportQuestionMapper to Toothpick: createInstance returns a new mapper on every call,
 * and with neither annotation flag set, the requesting scope is used as the target.
 */
package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `ReportQuestionMapper$$Factory` : Factory<ReportQuestionMapper> {

    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): ReportQuestionMapper = ReportQuestionMapper()

}

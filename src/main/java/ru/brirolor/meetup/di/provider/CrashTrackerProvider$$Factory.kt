/*
 * Lets Toothpick build CrashTrackerProvider without reflection. It needs nothing from the scope,
 * and each createInstance returns a new provider with no scope or singleton marking.
 */
package ru.brirolor.meetup.di.provider

import toothpick.Factory
import toothpick.Scope

class `CrashTrackerProvider$$Factory` : Factory<CrashTrackerProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): CrashTrackerProvider = CrashTrackerProvider()
}

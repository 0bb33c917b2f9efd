/*
 * Toothpick factory that builds a new Analytics on every call, takes its crash tracker from the
 * scope it is given and declares no scope of its own.
 */
package ru.brirolor.meetup.analytics

import toothpick.Factory
import toothpick.Scope

class `Analytics$$Factory` : Factory<Analytics> {
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun createInstance(scope: Scope): Analytics {
        val crashTracker = getTargetScope(scope).getInstance(ICrashTracker::class.java)
        return Analytics(crashTracker)
    }
}

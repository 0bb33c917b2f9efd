/*
 * A Toothpick factory that creates a new DateInteractor on each call. It needs nothing from the
 * scope and requests no scope or singleton binding.
 */
package ru.brirolor.meetup.interactor.date

import toothpick.Factory
import toothpick.Scope

class `DateInteractor$$Factory` : Factory<DateInteractor> {
    override fun createInstance(scope: Scope): DateInteractor {
        return DateInteractor()
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

/*
 * A Toothpick factory that returns a new FeatureInteractor on each createInstance call. It has no
 * dependencies, no scope annotation and no singleton flag, and targets the scope passed in.
 */
package ru.brirolor.meetup.interactor.feature

import toothpick.Factory
import toothpick.Scope

class `FeatureInteractor$$Factory` : Factory<FeatureInteractor> {
    override fun createInstance(scope: Scope): FeatureInteractor {
        return FeatureInteractor()
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}

/*
 * A Toothpick factory that builds a DataErrorHandler from the Resources held by the given scope.
 * It reports no scope annotation, so it uses whatever scope is passed, and that scope must be
 * non-null.
 */
package ru.brirolor.meetup.presentation.common

import android.content.res.Resources
import toothpick.Factory
import toothpick.Scope

class `DataErrorHandler$$Factory` : Factory<DataErrorHandler> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): DataErrorHandler {
        return DataErrorHandler(getTargetScope(scope)!!.getInstance(Resources::class.java))
    }
}

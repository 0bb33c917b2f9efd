/*
 * Toothpick factory that builds a new MapMapper on each createInstance call and needs nothing from
 * the scope. It resolves in the scope it is given and reports no scope or singleton annotation.
 */
package ru.brirolor.meetup.network.mapper

import toothpick.Factory
import toothpick.Scope

class `MapMapper$$Factory` : Factory<MapMapper> {
    override fun createInstance(scope: Scope): MapMapper {
        return MapMapper()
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

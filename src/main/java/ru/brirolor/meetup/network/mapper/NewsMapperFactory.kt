/*
 * Toothpick factory that looks up SessionRepository in the scope it is handed and passes it to a
 * new NewsMapper on each createInstance call. Because getTargetScope returns that same scope, the
 * repository must be obtainable from it. No scope or singleton annotation is reported.
 */
package ru.brirolor.meetup.network.mapper

import ru.brirolor.meetup.repository.SessionRepository
import toothpick.Factory
import toothpick.Scope

class `NewsMapper$$Factory` : Factory<NewsMapper> {
    override fun createInstance(scope: Scope): NewsMapper {
        val sessionRepository = getTargetScope(scope).getInstance(SessionRepository::class.java)
        return NewsMapper(sessionRepository)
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

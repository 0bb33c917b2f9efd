/*
 * Lets Toothpick create ServiceInterceptor by resolving its SessionRepository from the scope
 * passed in, which getTargetScope returns unchanged.
 */
package ru.brirolor.meetup.network

import ru.brirolor.meetup.repository.SessionRepository

import toothpick.Factory
import toothpick.Scope

class `ServiceInterceptor$$Factory` : Factory<ServiceInterceptor> {
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * Both annotation checks report false, so Toothpick is told of no scope this class belongs to.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): ServiceInterceptor =
        ServiceInterceptor(getTargetScope(scope).getInstance(SessionRepository::class.java))
}

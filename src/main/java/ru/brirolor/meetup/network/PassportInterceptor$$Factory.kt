/*
 * Lets Toothpick create PassportInterceptor with no dependencies. Each createInstance returns a
 * new interceptor, and the factory marks no scope and no singleton.
 */
package ru.brirolor.meetup.network

import toothpick.Factory
import toothpick.Scope

class `PassportInterceptor$$Factory` : Factory<PassportInterceptor> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): PassportInterceptor = PassportInterceptor()
}

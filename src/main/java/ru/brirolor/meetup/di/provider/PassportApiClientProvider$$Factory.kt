/*
 * Builds PassportApiClientProvider for Toothpick, taking the PassportInterceptor from the scope it
 * is called with. Both flags are false, so the factory ties the result to no named scope, asks for
 * no singleton and makes a new provider on each call.
 */
package ru.brirolor.meetup.di.provider

import ru.brirolor.meetup.network.PassportInterceptor

import toothpick.Factory
import toothpick.Scope

class `PassportApiClientProvider$$Factory` : Factory<PassportApiClientProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): PassportApiClientProvider {
        val targetScope = getTargetScope(scope)
        return PassportApiClientProvider(
            targetScope.getInstance(PassportInterceptor::class.java)
        )
    }
}

/*
 * Builds ServiceApiClientProvider for Toothpick, taking the ServiceInterceptor from the given
 * scope. Both flags are false, so the factory marks no scope and no singleton and makes a new
 * provider on each call.
 */
package ru.brirolor.meetup.di.provider

import ru.brirolor.meetup.network.ServiceInterceptor

import toothpick.Factory
import toothpick.Scope

class `ServiceApiClientProvider$$Factory` : Factory<ServiceApiClientProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): ServiceApiClientProvider {
        val targetScope = getTargetScope(scope)
        return ServiceApiClientProvider(
            targetScope.getInstance(ServiceInterceptor::class.java)
        )
    }
}

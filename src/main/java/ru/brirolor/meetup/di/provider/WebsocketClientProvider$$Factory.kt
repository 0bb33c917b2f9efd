/*
 * Builds WebsocketClientProvider for Toothpick from the scope's Application and Gson. The factory
 * marks no scope and no singleton, so every createInstance call returns a new provider.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application
import com.google.gson.Gson

import toothpick.Factory
import toothpick.Scope

class `WebsocketClientProvider$$Factory` : Factory<WebsocketClientProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): WebsocketClientProvider {
        val targetScope = getTargetScope(scope)
        return WebsocketClientProvider(
            targetScope.getInstance(Application::class.java),
            targetScope.getInstance(Gson::class.java)
        )
    }
}

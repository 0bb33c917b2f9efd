/*
 * Builds PassportApiProvider for Toothpick from three scope lookups: the Application, the Gson and
 * the OkHttpClient bound under the PassportApiClient qualifier's class name. Asking by that name
 * means an unnamed client, or one bound for another qualifier, is not the one passed in. The
 * factory keeps nothing and returns a new provider on each call.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application
import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.brirolor.meetup.di.qualifier.PassportApiClient

import toothpick.Factory
import toothpick.Scope

class `PassportApiProvider$$Factory` : Factory<PassportApiProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): PassportApiProvider {
        val targetScope = getTargetScope(scope)
        return PassportApiProvider(
            targetScope.getInstance(Application::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(OkHttpClient::class.java, PassportApiClient::class.java.name)
        )
    }
}

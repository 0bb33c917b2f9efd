/*
 * Builds ServiceApiProvider for Toothpick from the scope's Application, Gson and the OkHttpClient
 * bound under the ServiceApiClient qualifier's class name. The name lookup selects that client
 * over an unnamed one or the one for the passport qualifier. Each call returns a new provider.
 */
package ru.brirolor.meetup.di.provider

import android.app.Application
import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.brirolor.meetup.di.qualifier.ServiceApiClient

import toothpick.Factory
import toothpick.Scope

class `ServiceApiProvider$$Factory` : Factory<ServiceApiProvider> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun createInstance(scope: Scope): ServiceApiProvider {
        val targetScope = getTargetScope(scope)
        return ServiceApiProvider(
            targetScope.getInstance(Application::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(OkHttpClient::class.java, ServiceApiClient::class.java.name)
        )
    }
}

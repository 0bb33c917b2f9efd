/*
 * Binds the network layer into the same scope as AppModule, and each object is built only once.
 * That layer is one Gson, two OkHttpClients told apart by qualifier, the Passport and Service APIs
 * with their interceptors, and the websocket client.
 */
package ru.brirolor.meetup.di.module

import com.google.gson.Gson

import okhttp3.OkHttpClient

import ru.brirolor.meetup.di.provider.PassportApiClientProvider
import ru.brirolor.meetup.di.provider.PassportApiProvider
import ru.brirolor.meetup.di.provider.ServiceApiClientProvider
import ru.brirolor.meetup.di.provider.ServiceApiProvider
import ru.brirolor.meetup.di.provider.WebsocketClientProvider
import ru.brirolor.meetup.di.qualifier.PassportApiClient
import ru.brirolor.meetup.di.qualifier.ServiceApiClient
import ru.brirolor.meetup.network.PassportApi
import ru.brirolor.meetup.network.PassportInterceptor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.ServiceInterceptor
import ru.brirolor.meetup.network.websocket.WebsocketClient

import toothpick.config.Module

class ServerModule : Module() {
    init {
        // Gson is created once while the module is constructed and is shared as is.
        bind(Gson::class.java).toInstance(Gson())
        // Both clients have the OkHttpClient type, so withName is what keeps the two bindings
        // apart. An injection point must carry the matching qualifier, because a plain
        // OkHttpClient request has no binding here.
        bind(OkHttpClient::class.java).withName(PassportApiClient::class.java)
            .toProvider(PassportApiClientProvider::class.java).providesSingletonInScope()
        bind(OkHttpClient::class.java).withName(ServiceApiClient::class.java)
            .toProvider(ServiceApiClientProvider::class.java).providesSingletonInScope()
        bind(PassportApi::class.java).toProvider(PassportApiProvider::class.java).providesSingletonInScope()
        bind(PassportInterceptor::class.java).singletonInScope()
        bind(ServiceApi::class.java).toProvider(ServiceApiProvider::class.java).providesSingletonInScope()
        bind(ServiceInterceptor::class.java).singletonInScope()
        bind(WebsocketClient::class.java).toProvider(WebsocketClientProvider::class.java).providesSingletonInScope()
    }
}

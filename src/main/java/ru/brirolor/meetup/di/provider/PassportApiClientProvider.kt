/*
 * Each get builds a new OkHttpClient, with its own connection pool, that runs every request
 * through the given interceptor.
 */
package ru.brirolor.meetup.di.provider

import javax.inject.Provider

import okhttp3.OkHttpClient

import ru.brirolor.meetup.network.PassportInterceptor

class PassportApiClientProvider(private val interceptor: PassportInterceptor) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
}

package ru.brirolor.meetup.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The sign-in service answers its token requests in JSON.
 */
class PassportInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}

package ru.brirolor.meetup.network

import okhttp3.Interceptor
import okhttp3.Response

import ru.brirolor.meetup.repository.SessionRepository

/**
 * Signs each service request with the token the session keeps after the login.
 */
class ServiceInterceptor(private val sessionRepository: SessionRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionRepository.accessToken.orEmpty()
        if (token.isBlank()) return chain.proceed(chain.request())
        val tokenType = sessionRepository.tokenType.orEmpty().ifBlank { "Bearer" }
        return chain.proceed(chain.request().newBuilder().header("Authorization", "$tokenType $token").build())
    }
}

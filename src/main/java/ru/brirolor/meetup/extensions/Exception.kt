/*
 * Classifies failures as connectivity problems or specific Retrofit HTTP status codes. Callers can
 * branch on these checks without inspecting exception types themselves.
 */
package ru.brirolor.meetup.extensions

import retrofit2.HttpException
import ru.brirolor.meetup.network.websocket.exchange.WebsocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.isConnectionError(): Boolean {
    return this is UnknownHostException || this is SocketTimeoutException
        || this is WebsocketException
}

fun Throwable.isHttpConflict(): Boolean {
    return isHttpExceptionCode(409)
}

fun Throwable.isHttpNotFound(): Boolean {
    return isHttpExceptionCode(404)
}

fun Throwable.isHttpBadRequest(): Boolean {
    return isHttpExceptionCode(400)
}

fun Throwable.isHttpForbidden(): Boolean {
    return isHttpExceptionCode(403)
}

fun Throwable.isHttpUnauthorized(): Boolean {
    return isHttpExceptionCode(401)
}

/**
 * This is true only for an HttpException whose status equals code. Any other Throwable returns
 * false.
 */
fun Throwable.isHttpExceptionCode(code: Int): Boolean {
    return this is HttpException && code() == code
}

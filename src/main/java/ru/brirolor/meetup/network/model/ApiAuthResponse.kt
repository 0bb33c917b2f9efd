/*
 * Maps the snake_case keys access_token, token_type and refresh_token onto camelCase properties
 * through SerializedName. Every field is nullable and null by default.
 */
package ru.brirolor.meetup.network.model

import com.google.gson.annotations.SerializedName

data class ApiAuthResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("message")
    private val message: String? = null
)

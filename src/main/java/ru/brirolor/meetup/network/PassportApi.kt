package ru.brirolor.meetup.network

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.brirolor.meetup.network.model.ApiAuthResponse

/**
 * The corporate sign-in service (OAuth2 password grant), used by the events flavour only.
 */
interface PassportApi {

    @FormUrlEncoded
    @POST("token")
    fun auth(@Field("username") login: String, @Field("password") password: String,
             @Field("grant_type") grantType: String = "password"): Single<ApiAuthResponse>
}

/*
 * Wraps two authentication calls: a passport login with credentials, and a per-conference login
 * that sends the login and conference id to the service API. Both Singles are passed through
 * subscribeOnIo before they are returned, so callers only need to subscribe.
 */
package ru.brirolor.meetup.repository

import io.reactivex.Single

import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.network.PassportApi
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.model.ApiAuthData
import ru.brirolor.meetup.network.model.ApiAuthResponse
import ru.brirolor.meetup.network.model.ApiAuthResult

class AuthRepository(
        private val serviceApi: ServiceApi,
        private val passportApi: PassportApi
) {

    fun login(login: String, password: String): Single<ApiAuthResponse> =
            passportApi.auth(login, password).subscribeOnIo()!!

    fun loginConference(login: String, conferenceId: String): Single<ApiAuthResult> =
            serviceApi.authUserConference(ApiAuthData(login, conferenceId)).subscribeOnIo()!!

}

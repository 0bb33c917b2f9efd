/*
 * Logs a user in or out through AuthRepository and exposes session values kept in
 * SessionRepository. Each login Completable writes tokens and identifiers into the session on
 * success and sets the analytics user context. leave and logout clear those session fields. The
 * userId and conferenceId setters push the new value to a PublishSubject before storing it.
 * Observers therefore see only changes made through these setters, and a late subscriber misses
 * earlier values.
 */
package ru.brirolor.meetup.interactor.auth

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import ru.brirolor.meetup.analytics.Analytics
import ru.brirolor.meetup.repository.AuthRepository
import ru.brirolor.meetup.repository.SessionRepository

class AuthInteractor(
        private val analytics: Analytics,
        private val authRepository: AuthRepository,
        private val sessionRepository: SessionRepository,
        private val credentialsFormatter: CredentialsFormatter
) {
    private val userIdSubject = PublishSubject.create<String>()
    private val conferenceIdSubject = PublishSubject.create<String>()

    fun login(login: String, password: String): Completable {
        val userLogin = credentialsFormatter.formatLogin(login)
        val domainLogin = credentialsFormatter.formatDomainLogin(login)
        return authRepository
                .login(domainLogin, password)
                .doOnSuccess {
                    analytics.setUserContext(userLogin, userLogin)
                    sessionRepository.lastLogin = userLogin
                    sessionRepository.tokenType = it.tokenType
                    sessionRepository.accessToken = it.accessToken
                    sessionRepository.setRefreshToken(it.refreshToken)
                }
                .ignoreElement()
    }

    /**
     * Unlike login(), this uses the login exactly as given, without CredentialsFormatter.
     */
    fun loginConference(login: String, conferenceId: String): Completable {
        return authRepository
                .loginConference(login, conferenceId)
                .doOnSuccess {
                    // A null userId is stored and reported as an empty string.
                    analytics.setUserContext(it.userId.orEmpty(), login)
                    sessionRepository.userId = it.userId.orEmpty()
                    sessionRepository.lastLogin = login
                    sessionRepository.accessToken = it.token
                    sessionRepository.conferenceId = conferenceId
                }
                .ignoreElement()
    }

    /**
     * Clears only conferenceId and keeps the tokens, so isLoggedIn stays true.
     */
    fun leave(): Completable =
            Completable.fromAction {
                // Writes the repository directly, so observeConferenceId subscribers receive
                // nothing.
                sessionRepository.conferenceId = ""
            }

    /**
     * Clears the session when subscribed. lastLogin is kept, and the subjects are not notified.
     */
    fun logout(): Completable =
            Completable.fromAction {
                analytics.resetUserContext()
                sessionRepository.userId = ""
                sessionRepository.tokenType = ""
                sessionRepository.accessToken = ""
                sessionRepository.setRefreshToken("")
                sessionRepository.conferenceId = ""
            }

    /**
     * Only the access token decides: null, empty or whitespace counts as logged out.
     */
    fun isLoggedIn(): Boolean = !sessionRepository.accessToken.isNullOrBlank()

    var userId: String
        get() = sessionRepository.userId
        set(value) {
            // Emits before storing, so an observer reading userId inside onNext still gets the old
            // value.
            userIdSubject.onNext(value)
            sessionRepository.userId = value
        }

    val userIdHash: String
        get() = sessionRepository.userIdHash.orEmpty()

    fun observeUserId(): PublishSubject<String> =
            userIdSubject

    var conferenceId: String
        get() = sessionRepository.conferenceId
        set(value) {
            conferenceIdSubject.onNext(value)
            sessionRepository.conferenceId = value
        }

    fun observeConferenceId(): PublishSubject<String> =
            conferenceIdSubject

    val lastLogin: String?
        get() = sessionRepository.lastLogin
}

/*
 * Handles the active user: it reads the user and bonus info for the ids held by AuthInteractor,
 * streams user changes, and keeps the push-token registration in step. synchronizeUser fetches the
 * user remotely and unregisters the old push token. It then writes the returned ids back into
 * AuthInteractor, and only after that registers the current token, so the registration uses the
 * new ids. The last registered token is stored through setOldPushToken and compared on each
 * refresh to skip repeated registrations.
 */
package ru.brirolor.meetup.interactor.user

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.extensions.isConnectionError
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.network.model.ApiUserBonusInfo
import ru.brirolor.meetup.repository.UserRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import timber.log.Timber

class UserInteractor(
        private val authInteractor: AuthInteractor,
        private val userRepository: UserRepository
) {

    /**
     * Uses the Cache strategy with whatever ids AuthInteractor holds at call time.
     */
    fun getActiveUser(): Maybe<User> {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return userRepository.getUser(userId, conferenceId, DataFetchStrategy.Cache)
    }

    fun getUserBonusInfo(): Maybe<ApiUserBonusInfo> {
        val userId = authInteractor.userId
        return userRepository.getUserBonusInfo(userId)
    }

    /**
     * Emits from both sources as they arrive: repository updates for the current user id, and a
     * lookup each time the auth user id changes.
     */
    fun observeUser(): Observable<User> = observeRepositoryUser().mergeWith(observeAuthUser())

    fun synchronizeUser(conferenceId: String): Completable {
        // fromCallable delays reading userId until subscription. The old token is unregistered
        // while AuthInteractor still holds the old ids, and toSingleDefault then passes the
        // fetched user on.
        return Single.fromCallable { authInteractor.userId }
                .flatMapMaybe { userRepository.getUser(it, conferenceId, DataFetchStrategy.Remote) }
                .flatMapSingle { unregisterPushToken().toSingleDefault(it) }
                .doOnSuccess {
                    // The ids are replaced only after unregistering, and before
                    // synchronizePushToken reads them.
                    authInteractor.userId = it.id
                    authInteractor.conferenceId = it.conferenceId
                }
                .flatMapCompletable { synchronizePushToken() }
    }

    /**
     * When no token is passed, the default argument reads the current token from the repository.
     */
    fun synchronizePushToken(pushToken: String = userRepository.getPushToken()): Completable {
        val conferenceId = authInteractor.conferenceId

        // With no conference id there is nothing to register against, so it completes without
        // calling the repository.
        if (conferenceId.isBlank()) {
            Timber.d("User push token refreshed, but no active conference")
            return Completable.complete()
        }

        val oldPushToken = userRepository.getOldPushToken()

        // Equal tokens need no new registration, and two empty tokens also count as equal.
        if (pushToken == oldPushToken) {
            Timber.d("User push token refreshed, but ${if (pushToken.isBlank()) "is empty" else "is the same as previous"}")
            return Completable.complete()
        }

        val userId = authInteractor.userId
        // The old token is sent along with the new one. The new token is stored as old only when
        // registration completes, so after a failed call the stored token stays unchanged and the
        // next call tries again.
        return userRepository.registerPushToken(conferenceId, userId, oldPushToken, pushToken)
                .doOnComplete { userRepository.setOldPushToken(pushToken) }
    }

    fun unregisterPushToken(): Completable {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        // Both ids are required; otherwise it completes at once and leaves the stored token as it
        // is.
        if (userId.isNotBlank() && conferenceId.isNotBlank()) {
            val oldPushToken = userRepository.getOldPushToken()
            return userRepository.unregisterPushToken(conferenceId, userId, oldPushToken)
                    // Only connection errors are passed on; any other error is ignored
                    .onErrorComplete { !it.isConnectionError() }
                    .doOnComplete { userRepository.setOldPushToken("") }
        }
        return Completable.complete()
    }

    fun changeRequisites(name: String, surname: String, patronymic: String): Completable {
        val userId = authInteractor.userId
        return userRepository.changeRequisites(userId, name, surname, patronymic)
    }

    /**
     * Each user id emitted by AuthInteractor triggers one lookup by that id, and an empty lookup
     * emits nothing.
     */
    private fun observeAuthUser(): Observable<User> =
            authInteractor.observeUserId()
                    .flatMapMaybe { userRepository.getUserById(it) }

    private fun observeRepositoryUser(): Observable<User> {
        return userRepository.observeUsers()
                .flatMapMaybe {
                    val userId = authInteractor.userId
                    // singleOrNull gives null both when no user matches and when more than one
                    // does, so either case emits nothing.
                    val user = it.filter { it.id == userId }.singleOrNull()
                    if (user == null) Maybe.empty<User>() else Maybe.just(user)
                }
                .toObservable()
    }

}

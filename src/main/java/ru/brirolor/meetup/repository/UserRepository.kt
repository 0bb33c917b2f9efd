/*
 * Loads and updates the user's data, combining the remote ServiceApi with a local Realm store
 * accessed through krealmextensions. Remote reads pass through photoRepository and then
 * userMapper, and the mapped User is written with createOrUpdate, so later Cache or Local reads
 * can find it. The push token comes from FirebaseInstanceId, and the previous token is kept in
 * sessionRepository so it can be sent together with a new one. Every returned Rx stream applies
 * subscribeOnIo.
 */
package ru.brirolor.meetup.repository

import com.google.firebase.iid.FirebaseInstanceId
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAllAsFlowable
import com.vicpin.krealmextensions.save
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import ru.brirolor.meetup.entity.User
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.feature.FeatureInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.UserMapper
import ru.brirolor.meetup.network.model.ApiFio
import ru.brirolor.meetup.network.model.ApiUser
import ru.brirolor.meetup.network.model.ApiUserBonusInfo
import ru.brirolor.meetup.network.model.ApiUserPushToken
import ru.brirolor.meetup.network.model.ApiUserUpdate
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class UserRepository(
        private val serviceApi: ServiceApi,
        private val userMapper: UserMapper,
        private val sessionRepository: SessionRepository,
        private val photoRepository: PhotoRepository,
        private val featureInteractor: FeatureInteractor
) {

    /**
     * Cache and Local both read only the local Realm copy. Only Remote calls the network, and it
     * also stores the fetched user locally.
     */
    fun getUser(userId: String, conferenceId: String, strategy: DataFetchStrategy): Maybe<User> {
        return when (strategy) {
            DataFetchStrategy.Cache -> getUserLocal(userId)
            DataFetchStrategy.Remote -> getUserRemote(userId, conferenceId)
            DataFetchStrategy.Local -> getUserLocal(userId)
        }
    }

    /**
     * Reads only the local store, so it completes empty if no user with this id has been saved
     * yet.
     */
    fun getUserById(id: String): Maybe<User> {
        return getUserLocal(id)
    }

    fun getUserBonusInfo(id: String): Maybe<ApiUserBonusInfo> {
        return serviceApi.getUserBonusInfo(id).subscribeOnIo()
    }

    fun observeUsers(): Flowable<List<User>> {
        return User().queryAllAsFlowable().subscribeOnIo()
    }

    fun getPushToken(): String {
        // Yields an empty string when either the instance or its token is null, so callers always
        // get a non-null value.
        return FirebaseInstanceId.getInstance()?.token.orEmpty()
    }

    /**
     * The stored previous token lets callers pass old and new tokens together to
     * registerPushToken.
     */
    fun getOldPushToken() = sessionRepository.oldPushToken

    fun setOldPushToken(value: String) { sessionRepository.oldPushToken = value }

    fun registerPushToken(conferenceId: String,
                          userId: String, oldToken: String, newToken: String): Completable {
        val token = ApiUserPushToken(userId, oldToken, newToken)
        return serviceApi.registerUserPushToken(conferenceId, token).subscribeOnIo()
    }

    fun unregisterPushToken(conferenceId: String, userId: String, oldToken: String): Completable {
        // Unregistering reuses the registration endpoint with a null new token.
        val token = ApiUserPushToken(userId, oldToken, null)
        return serviceApi.registerUserPushToken(conferenceId, token).subscribeOnIo()
    }

    fun changeRequisites(userId: String, name: String, surname: String, patronymic: String): Completable {
        val userUpdate = ApiUserUpdate(ApiFio(name, surname, patronymic))
        // The local copy changes only after saveUser completes; if the server call fails, andThen
        // never subscribes and the Realm record keeps its old values. If no local user exists,
        // getUserById completes empty and nothing is saved.
        return serviceApi
                .saveUser(userId, userUpdate)
                .andThen(getUserById(userId).flatMapCompletable {
                    Completable.fromAction {
                        it.name = name
                        it.surname = surname
                        it.patronymic = patronymic
                        it.save()
                    }
                }).subscribeOnIo()
    }

    private fun getUserLocal(userId: String): Maybe<User> {
        // singleOrNull gives null for zero or several matches, and fromCallable turns that null
        // into an empty Maybe.
        return Maybe.fromCallable<User> { User().query { equalTo("id", userId) }.singleOrNull() }.subscribeOnIo()
    }

    private fun getUserRemote(userId: String, conferenceId: String): Maybe<User> {
        // The flavor picks the endpoint: events builds query by conferenceId, conference builds by
        // userId. Any other flavor throws here, when getUser is called, before any subscription.
        val observableEvents = when {
            featureInteractor.isEvents -> serviceApi.getUserEvents(conferenceId)
            featureInteractor.isConference -> serviceApi.getUserConference(userId)
            else -> throw featureInteractor.unexpectedFlavor()
        }
        return observableEvents.map { writeUser(it) }.subscribeOnIo()
    }

    private fun writeUser(user: ApiUser): User{
        // The photo step runs first so the mapper works on the ApiUser returned by writeUserPhoto;
        // createOrUpdate then inserts or replaces the Realm record.
        val userWithInternalPhoto = photoRepository.writeUserPhoto(user)
        return userMapper.map(userWithInternalPhoto).apply { createOrUpdate() }
    }
}

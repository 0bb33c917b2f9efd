/*
 * Serves Conference lists and single conferences from the local Realm store, and refreshes that
 * store from ServiceApi on request or when the stored copy is old. getConferences picks a path by
 * DataFetchStrategy. The cached path compares the last update time kept in SyncRepository with the
 * current time from DateInteractor. A remote fetch sends the last sync token, deletes and writes
 * the returned records, and saves the new token and update time. It then answers with a full local
 * read, so every list a caller gets is read from the store.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryAllAsFlowable
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.Conference
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ConferenceMapper
import ru.brirolor.meetup.network.model.ApiConference
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ConferenceRepository(
        private val serviceApi: ServiceApi,
        private val syncRepository: SyncRepository,
        private val conferenceMapper: ConferenceMapper,
        private val dateInteractor: DateInteractor) {

    companion object {
        /**
         * One hour in milliseconds, 3,600,000: the age at which the cached path goes remote.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(1)
    }

    fun getConferences(strategy: DataFetchStrategy): Single<List<Conference>> =
            when (strategy) {
                DataFetchStrategy.Local -> getConferencesLocal()
                DataFetchStrategy.Cache -> getConferencesCached()
                DataFetchStrategy.Remote -> getConferencesRemote()
            }

    /**
     * Maybe.fromCallable completes empty when the callable returns null, and singleOrNull returns
     * null both when no row matches and when more than one does.
     */
    fun getConference(id: String): Maybe<Conference> = Maybe.fromCallable<Conference> {
        Conference().query { equalTo("id", id) }.singleOrNull()
    }.subscribeOnIo()

    fun observeConferences(): Flowable<List<Conference>> = Conference().queryAllAsFlowable().subscribeOnIo()

    private fun getConferencesLocal(): Single<List<Conference>> = Single
            .fromCallable { Conference().queryAll() }
            .subscribeOnIo()

    private fun getConferencesCached(): Single<List<Conference>> {
        val lastLocalUpdateTime = syncRepository.conferencesLastUpdate
        return when {
            // A stored time of 0 goes remote with no local fallback, so a failure on this first
            // load reaches the caller.
            lastLocalUpdateTime == 0L ->
                getConferencesRemote()
            // For example, a last update at 1,000,000 and a current time of 4,600,000 differ by
            // 3,600,000, which equals CACHE_PERIOD, so the data is refreshed; on error the older
            // local data is returned instead.
            dateInteractor.getCurrentTime() - lastLocalUpdateTime >= CACHE_PERIOD ->
                getConferencesRemote()
                        .onErrorResumeNext { getConferencesLocal() }
            else -> getConferencesLocal()
        }
    }

    /**
     * If the delete or write throws, the error skips the second doOnSuccess, so the next call
     * sends the same sync token again.
     */
    private fun getConferencesRemote(): Single<List<Conference>> = serviceApi.getConferences(syncRepository.conferencesLastSync)
            .doOnSuccess { sync ->
                deleteConferences(sync.deleted)
                writeConferences(sync.data)
            }
            .doOnSuccess { sync ->
                syncRepository.conferencesLastSync = sync.lastSync
                // Both values are saved only after the delete and write above succeeded.
                syncRepository.conferencesLastUpdate = dateInteractor.getCurrentTime()
            }
            .flatMap { getConferencesLocal() }
            .subscribeOnIo()

    /**
     * Removes each stored Conference whose id appears in ids, in one delete call.
     */
    private fun deleteConferences(ids: List<String>) {
        Conference().delete {
            `in`("id", ids.toTypedArray())
        }
    }

    private fun writeConferences(apiConferences: List<ApiConference>): List<Conference> {
        val conferences = apiConferences.map(conferenceMapper::map)
        // Empty input opens no Realm instance or transaction.
        if (conferences.size > 0) {
            // Uses the Realm configuration registered for Conference, or the default instance when
            // none is registered.
            val configuration = RealmConfigStore.fetchConfiguration(Conference::class.java)
            (configuration?.realm() ?: Realm.getDefaultInstance())
                    .transaction { realm ->
                        if (conferences.first().isAutoIncrementPK()) {
                            conferences.initPk(realm)
                        }
                        conferences.forEach {
                            // Entities with a primary key are upserted, so re-sent conferences
                            // replace their stored copy; the rest are inserted as new rows.
                            if (it.hasPrimaryKey(realm)) {
                                realm.copyToRealmOrUpdate(it)
                            } else {
                                realm.copyToRealm(it)
                            }
                        }
                    }
        }
        // The mapped list is returned whether or not anything was written.
        return conferences
    }
}

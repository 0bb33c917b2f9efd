/*
 * Serves a conference's sections from a local Realm store and refreshes that store from the
 * network according to a fetch strategy. getSections dispatches by strategy: Local only reads
 * Realm, and Remote fetches changes since the stored sync marker, applies deletions and upserts,
 * advances the markers and then rereads Realm. Cache picks between the two by the age of the last
 * refresh. SyncRepository holds the per-conference sync marker and refresh time, and every path
 * ends by reading Realm rather than returning the response itself.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction

import io.reactivex.Single
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.Section
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.SectionMapper
import ru.brirolor.meetup.network.model.ApiSection
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class SectionRepository(
    private val serviceApi: ServiceApi,
    private val sectionMapper: SectionMapper,
    private val syncRepository: SyncRepository,
    private val dateInteractor: DateInteractor
) {

    fun getSections(conferenceId: String, strategy: DataFetchStrategy): Single<List<Section>> = when (strategy) {
        DataFetchStrategy.Remote -> getSectionsRemote(conferenceId)
        DataFetchStrategy.Local -> getSectionsLocal(conferenceId)
        DataFetchStrategy.Cache -> getSectionsCached(conferenceId)
    }

    private fun getSectionsLocal(conferenceId: String): Single<List<Section>> {
        // The Realm query runs lazily, only on subscription, and on the IO scheduler.
        return Single.fromCallable<List<Section>> {
            Section().query { equalTo("conferenceId", conferenceId) }
        }.subscribeOnIo()
    }

    private fun getSectionsCached(conferenceId: String): Single<List<Section>> {
        val lastUpdate = syncRepository.getSectionsLastUpdate(conferenceId)
        // A zero timestamp means no refresh was ever recorded, so the network is used with no
        // local fallback.
        if (lastUpdate == 0L) return getSectionsRemote(conferenceId)
        // Stale data tries the network and falls back to whatever Realm holds on error; for
        // example, a last refresh 9 hours ago is past the 8-hour period. Fresher data is read
        // locally.
        return if (dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD) {
            getSectionsRemote(conferenceId).onErrorResumeNext { getSectionsLocal(conferenceId) }
        } else getSectionsLocal(conferenceId)
    }

    private fun getSectionsRemote(conferenceId: String): Single<List<Section>> {
        val lastSync = syncRepository.getSectionsLastSync(conferenceId)

        return serviceApi
            .getSections(conferenceId, lastSync)
            .doOnSuccess {
                // Deletions come before writes, and both happen before the sync markers below. A
                // failed write therefore errors the Single and leaves the markers unchanged for
                // the next attempt.
                deleteSections(it.deleted)
                writeSections(it.data)
            }
            .doOnSuccess {
                syncRepository.setSectionsLastSync(conferenceId, it.lastSync)
                syncRepository.setSectionsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
            }
            .flatMap { getSectionsLocal(conferenceId) }
            .subscribeOnIo()
    }

    private fun deleteSections(ids: List<String>) {
        Section().delete { `in`("id", ids.toTypedArray()) }
    }

    /**
     * Maps the API models and saves them in one transaction: rows with a primary key replace
     * existing ones, others are inserted. The mapped list is returned, and empty input opens no
     * Realm.
     */
    private fun writeSections(list: List<ApiSection>): List<Section> {
        return list.map(sectionMapper::map).apply {
            if (isNotEmpty()) {
                // Uses the Realm configured for Section if one is registered, otherwise the
                // default instance.
                val realm = RealmConfigStore.fetchConfiguration(Section::class.java)?.realm() ?: Realm.getDefaultInstance()
                realm.transaction { transactionRealm ->
                    if (first().isAutoIncrementPK()) initPk(transactionRealm)
                    forEach {
                        if (it.hasPrimaryKey(transactionRealm)) transactionRealm.copyToRealmOrUpdate(it)
                        else transactionRealm.copyToRealm(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Eight hours, that is 28,800,000 ms.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(8)
    }
}

/*
 * Serves a conference's news as an RxJava Single, choosing between the local Realm store and the
 * remote API. getNews dispatches on the strategy, and the cache path uses the last-update
 * timestamp from SyncRepository to decide whether to refresh. The remote path sends the stored
 * sync marker to the API, applies the returned deletions and writes to Realm, and saves new
 * markers. It then rereads from Realm, so every path hands back what Realm holds.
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
import io.reactivex.functions.Function
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.News
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.NewsMapper
import ru.brirolor.meetup.network.model.ApiNews
import ru.brirolor.meetup.network.model.ApiSynchronizable
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class NewsRepository(
        private val serviceApi: ServiceApi,
        private val newsMapper: NewsMapper,
        private val syncRepository: SyncRepository,
        private val dateInteractor: DateInteractor
) {

    companion object {
        /**
         * Two minutes is 120000 ms, the age at which the cache strategy starts asking the API
         * again.
         */
        private val CACHE_PERIOD = TimeUnit.MINUTES.toMillis(2)
    }

    /**
     * @param conferenceId id of conference that it's news entities we want to get
     * @param strategy DataFetchStrategy.Local (Gets news from Realm) <br>
     *          DataFetchStrategy.Cache (Gets news from Realm by default, <br>
     *                  if news have not been synced for 2 minutes - tries to get it from api) <br>
     *          DataFetchStrategy.Remote (Gets news from api)
     */
    fun getNews(conferenceId: String, strategy: DataFetchStrategy): Single<List<News>> {
        return when (strategy) {
            DataFetchStrategy.Local -> getNewsLocal(conferenceId)
            DataFetchStrategy.Cache -> getNewsCached(conferenceId)
            DataFetchStrategy.Remote -> getNewsRemote(conferenceId)
        }
    }

    private fun getNewsLocal(conferenceId: String): Single<List<News>> {
        return Single.fromCallable {
            // The query runs inside the callable, so each subscription reads Realm afresh and
            // returns every News row with this conferenceId.
            News().query { equalTo("conferenceId", conferenceId) }
        }.subscribeOnIo()
    }

    private fun getNewsCached(conferenceId: String): Single<List<News>> {
        val lastUpdate = syncRepository.getNewsLastUpdate(conferenceId)
        return when {
            // A zero timestamp means no fetch has been recorded, so the API is called with no
            // local fallback and any error reaches the caller.
            lastUpdate == 0L -> {
                getNewsRemote(conferenceId)
            }
            // Example: last update at 1000 and now 121000 gives 120000, which equals CACHE_PERIOD,
            // so the API is tried; on error the stored news is served.
            dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD -> {
                getNewsRemote(conferenceId)
                        .onErrorResumeNext(Function { getNewsLocal(conferenceId) })
            }
            else -> {
                // Under two minutes since the last update, Realm answers without any network call.
                getNewsLocal(conferenceId)
            }
        }
    }

    private fun getNewsRemote(conferenceId: String): Single<List<News>> {
        // The stored sync marker goes to the API with the conference id and is replaced only after
        // a successful response.
        val lastSync = syncRepository.getNewsLastSync(conferenceId)
        return serviceApi.getNews(conferenceId, lastSync)
                .doOnSuccess {
                    // Deletions run before writes, so an id both deleted and returned in data
                    // stays in Realm.
                    deleteEntities(it.deleted)
                    writeEntities(it.data)
                }
                .doOnSuccess {
                    syncRepository.setNewsLastSync(conferenceId, it.lastSync)
                    // Both markers are saved only after the deletions and writes above succeeded.
                    syncRepository.setNewsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
                }
                .flatMap {
                    // The result is read back from Realm, not built from the response, so it also
                    // includes news kept from earlier syncs.
                    getNewsLocal(conferenceId)
                }
                .subscribeOnIo()
    }

    private fun deleteEntities(ids: List<String>) {
        News().delete {
            `in`("id", ids.toTypedArray())
        }
    }

    private fun writeEntities(list: List<ApiNews>): List<News> {
        val entities = list.map { newsMapper.map(it) }
        // An empty list skips opening a realm and starting a transaction.
        if (entities.isNotEmpty()) {
            // Use the realm configured for News, falling back to the default one
            val realm = RealmConfigStore.fetchConfiguration(News::class.java)?.realm()
                    ?: Realm.getDefaultInstance()
            realm.transaction {
                // The primary-key scheme is checked on the first entity only, since every entity
                // here is a News.
                if (entities.first().isAutoIncrementPK()) {
                    entities.initPk(it)
                }
                entities.forEach { entity ->
                    if (entity.hasPrimaryKey(it)) {
                        it.copyToRealmOrUpdate(entity)
                    } else {
                        it.copyToRealm(entity)
                    }
                }
            }
        }
        return entities
    }

}

/*
 * Loads a conference's maps as a Single from Realm, from the network or from both, chosen by a
 * fetch strategy. A remote fetch sends the stored last-sync marker to the API. It deletes the maps
 * the response lists as deleted, along with their regions and objects, then stores the returned
 * maps once their photos are written. It records new sync and update markers and re-reads Realm.
 * The cached path compares the stored last-update time with the current time to pick a path.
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
import ru.brirolor.meetup.entity.Map
import ru.brirolor.meetup.entity.MapObject
import ru.brirolor.meetup.entity.MapRegion
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.MapMapper
import ru.brirolor.meetup.network.model.ApiMap
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import java.util.concurrent.TimeUnit

class MapRepository(
    private val mapMapper: MapMapper,
    private val serviceApi: ServiceApi,
    private val dateInteractor: DateInteractor,
    private val syncRepository: SyncRepository,
    private val photoRepository: PhotoRepository
) {

    /**
     * Every branch ends in a local Realm query, so callers always get what is stored after any
     * network step.
     */
    fun getMaps(conferenceId: String, strategy: DataFetchStrategy): Single<List<Map>> {
        return when (strategy) {
            DataFetchStrategy.Local -> getMapsLocal(conferenceId)
            DataFetchStrategy.Cache -> getMapsCached(conferenceId)
            DataFetchStrategy.Remote -> getMapsRemote(conferenceId)
        }
    }

    private fun getMapsLocal(conferenceId: String): Single<List<Map>> {
        return Single.fromCallable {
            Map().query { equalTo("conferenceId", conferenceId) }
        }.subscribeOnIo()
    }

    private fun getMapsCached(conferenceId: String): Single<List<Map>> {
        // The last-update marker is read when getMaps is called, not when the Single is
        // subscribed.
        return syncRepository.getMapLastUpdate(conferenceId).let { lastUpdate ->
            when {
                // A zero marker means maps were never fetched; this remote call has no local
                // fallback, so its errors reach the caller.
                lastUpdate == 0L -> {
                    getMapsRemote(conferenceId)
                }

                // An update 3,600,000 ms or more old triggers a refetch; if that fails, the stale
                // local maps are returned instead.
                dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD -> {
                    getMapsRemote(conferenceId).onErrorResumeNext { _: Throwable -> getMapsLocal(conferenceId) }
                }

                else -> {
                    // A recent update, for example 10 minutes old, reads Realm only.
                    getMapsLocal(conferenceId)
                }
            }
        }
    }

    private fun getMapsRemote(conferenceId: String): Single<List<Map>> {
        // The marker read here is sent with the request, and the response's lastSync replaces it.
        return syncRepository.getMapLastSync(conferenceId).let { lastSync ->
            serviceApi.getMap(conferenceId, lastSync)
                .doOnSuccess {
                    // Deletions run before writes, so a map id present in both lists ends up
                    // stored.
                    deleteMap(it.deleted)
                    writeMap(it.data)
                }
                .doOnSuccess {
                    // Both markers are stored only after the response is applied to Realm.
                    syncRepository.setMapLastSync(conferenceId, it.lastSync)
                    // If deleting or writing throws, this step is skipped and the Single fails, so
                    // both markers keep their old values.
                    syncRepository.setMapLastUpdate(conferenceId, dateInteractor.getCurrentTime())
                }
                .flatMap { getMapsLocal(conferenceId) }
                .subscribeOnIo()
        }

    }

    private fun deleteMap(mapIds: List<String>) {
        val pkArray = mapIds.toTypedArray()
        Map().delete { `in`("id", pkArray) }
        // Regions and objects are removed by their mapId using the same id array.
        MapRegion().delete { `in`("mapId", pkArray) }
        MapObject().delete { `in`("mapId", pkArray) }
    }

    /**
     * Each ApiMap passes through photoRepository.writeMapPhoto before mapping; apply returns the
     * mapped list itself.
     */
    private fun writeMap(data: List<ApiMap>) = data
        .map { mapMapper.map(photoRepository.writeMapPhoto(it)) }
        .apply {
            // An empty response opens no Realm.
            if (isNotEmpty()) {
                val configuration = RealmConfigStore.fetchConfiguration(Map::class.java)
                // Uses the configuration registered for Map if present, otherwise the default
                // Realm.
                val realm = configuration?.realm() ?: Realm.getDefaultInstance()

                // Saves all mapped maps in a single transaction
                realm.transaction {
                    // Only the first element decides whether initPk runs for the whole
                    // transaction.
                    if (first().isAutoIncrementPK()) this.initPk(it)
                    forEach { map ->
                        if (map.hasPrimaryKey(it)) it.copyToRealmOrUpdate(map)
                        else it.copyToRealm(map)
                    }
                }

            }
        }

    companion object {

        /**
         * Cache window in milliseconds, compared against getCurrentTime differences.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(1)
    }
}

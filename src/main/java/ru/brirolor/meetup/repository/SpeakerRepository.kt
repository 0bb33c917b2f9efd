/*
 * Serves a conference's speakers from the local Realm database and refreshes that database from
 * the network when the chosen strategy asks for it. Local reads Realm directly. Remote fetches
 * changes since the last sync, applies deletions and writes, stores the sync timestamps and then
 * re-reads Realm. Cache chooses between the two by the age of the last update. Timestamps live in
 * SyncRepository, and photos go through PhotoRepository before each speaker is mapped. Remote
 * results are always re-read from Realm rather than taken from the network payload.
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

import ru.brirolor.meetup.entity.Speaker
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.SpeakerMapper
import ru.brirolor.meetup.network.model.ApiSpeaker
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class SpeakerRepository(
    private val serviceApi: ServiceApi,
    private val speakerMapper: SpeakerMapper,
    private val dateInteractor: DateInteractor,
    private val syncRepository: SyncRepository,
    private val photoRepository: PhotoRepository
) {

    companion object {
        /**
         * Eight hours in milliseconds, which is 28,800,000.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(8)
    }

    fun getSpeakers(conferenceId: String, strategy: DataFetchStrategy): Single<List<Speaker>> = when (strategy) {
        DataFetchStrategy.Local -> getSpeakersLocal(conferenceId)
        DataFetchStrategy.Cache -> getSpeakersCached(conferenceId)
        DataFetchStrategy.Remote -> getSpeakersRemote(conferenceId)
    }

    fun getSpeakers(ids: Array<String>): Single<List<Speaker>> {
        return Single.fromCallable {
            Speaker().query { `in`("id", ids) }
        }
            .subscribeOnIo()
    }

    private fun getSpeakersLocal(conferenceId: String): Single<List<Speaker>> {
        return Single.fromCallable {
            Speaker().query { equalTo(Speaker::conferenceId.name, conferenceId) }
        }
            .subscribeOnIo()
    }

    private fun getSpeakersCached(conferenceId: String): Single<List<Speaker>> {

        val lastUpdate = syncRepository.getSpeakersLastUpdate(conferenceId)

        // Zero means no update has been recorded yet, so the data must come from the network, with
        // no local fallback on error.
        return if (lastUpdate == 0L) {
            getSpeakersRemote(conferenceId)
        } else {
            // For example, a last update 9 hours ago gives 32,400,000 ≥ 28,800,000, so the data is
            // refetched; 7 hours reads locally.
            if (dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD) {
                getSpeakersRemote(conferenceId)
                    .onErrorResumeNext {
                        getSpeakersLocal(conferenceId)
                    }
            } else {
                getSpeakersLocal(conferenceId)
            }
        }

    }

    private fun getSpeakersRemote(conferenceId: String): Single<List<Speaker>> {
        // The previous sync marker goes to the API along with the conference id, and the
        // response's lastSync replaces it afterwards.
        val lastSync = syncRepository.getSpeakersLastSync(conferenceId)
        return serviceApi.getSpeakers(conferenceId, lastSync)
            .doOnSuccess {
                // Deletions run before writes, so a speaker id listed in both ends up stored.
                deleteSpeakers(it.deleted)

                writeSpeakers(it.data)
            }
            .doOnSuccess {
                // Reached only if the deletes and writes finished without throwing, so the
                // timestamps never move after a failed write.
                syncRepository.setSpeakersLastSync(conferenceId, it.lastSync)
                syncRepository.setSpeakersLastUpdate(conferenceId, dateInteractor.getCurrentTime())
            }
            .flatMap { getSpeakersLocal(conferenceId) }
            .subscribeOnIo()
    }

    private fun deleteSpeakers(ids: List<String>) {
        Speaker().delete { `in`("id", ids.toTypedArray()) }
    }

    private fun writeSpeakers(list: List<ApiSpeaker>): List<Speaker> {

        val speakers = list.map {
            photoRepository.writeSpeakerPhoto(it).run(speakerMapper::map)
        }

        if (speakers.isNotEmpty()) {
            // Uses the Realm configuration registered for Speaker if there is one, and otherwise
            // the default Realm.
            val db = RealmConfigStore.fetchConfiguration(Speaker::class.java)?.realm()
                ?: Realm.getDefaultInstance()

            db.transaction { realm ->
                if (speakers.first().isAutoIncrementPK())
                    speakers.initPk(realm)
                speakers.forEach {
                    if (it.hasPrimaryKey(realm)) {
                        // Speakers with a primary key are upserted, so a speaker that is fetched
                        // again replaces its old row.
                        realm.copyToRealmOrUpdate(it)
                    } else {
                        realm.copyToRealm(it)
                    }
                }
            }
        }
        return speakers;
    }
}

/*
 * Loads, stores and updates the consultations of a conference, keeping a Realm copy in step with
 * the server reached through ServiceApi. getConsultations picks a strategy. Local reads Realm.
 * Remote fetches the changes since the last-sync marker, applies them to Realm, records both sync
 * markers in SyncRepository and then re-reads Realm. Cache chooses between the two by the age of
 * the last update. Questions and likes are sent to the server, and a like result is then written
 * into the stored consultation.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.Realm
import ru.brirolor.meetup.entity.Consultation
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ConsultationMapper
import ru.brirolor.meetup.network.model.ApiConsultation
import ru.brirolor.meetup.network.model.ApiConsultationLike
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import java.util.concurrent.TimeUnit

/**
 * Репозиторий для консультаций
 */
class ConsultationRepository(

        private val serviceApi: ServiceApi,

        private val syncRepository: SyncRepository,

        private val dateInteractor: DateInteractor,

        private val consultationMapper: ConsultationMapper
) {

    /**
     * Every strategy ends in a Realm read, so the emitted list always comes from the local store;
     * Remote and Cache differ only in whether the server is contacted first.
     */
    fun getConsultations(
            conferenceId: String,
            userId: String,
            strategy: DataFetchStrategy
    ): Single<List<Consultation>> = when (strategy) {

        DataFetchStrategy.Local -> getConsultationsLocal(conferenceId)

        DataFetchStrategy.Cache -> getConsultationsCached(conferenceId, userId)

        DataFetchStrategy.Remote -> getConsultationsRemote(conferenceId, userId)
    }

    /**
     * singleOrNull yields null when no row or more than one row matches, and a null from
     * fromCallable makes the Maybe complete empty instead of emitting.
     */
    fun getConsultation(id: String): Maybe<Consultation> {
        return Maybe.fromCallable<Consultation> {
            Consultation().query { equalTo("id", id) }.singleOrNull()
        }.subscribeOnIo()
    }

    fun sendConsultationQuestion(
            conferenceId: String,
            userId: String,
            text: String
    ): Completable {

        // The question is only sent and is never written to Realm, so it shows up locally only
        // after a later remote fetch.
        val consultation = createConsultationQuestion(conferenceId, text)

        return serviceApi.sendConsultationQuestion(conferenceId, userId, consultation)
                .subscribeOnIo()
    }

    fun toggleConsultationLike(
            conferenceId: String,
            userId: String,
            consultationId: String,
            likeCount: Int
    ): Maybe<Consultation> {

        // The stored like count comes from the caller's likeCount, while the server reply supplies
        // the liked flag and the consultation id; if that id is not stored, the Maybe completes
        // empty.
        return serviceApi.sendConsultationLike(conferenceId, consultationId, userId)
                .flatMap { writeConsultationLike(it, likeCount) }
                .subscribeOnIo()
    }

    private fun getConsultationsLocal(conferenceId: String): Single<List<Consultation>> {
        return Single.fromCallable {
            Consultation().query { equalTo("conferenceId", conferenceId) }
        }.subscribeOnIo()
    }

    private fun getConsultationsCached(
            conferenceId: String,
            userId: String
    ): Single<List<Consultation>> {

        val lastUpdate = syncRepository.getConsultationsLastUpdate(conferenceId)

        // Stale cache: try the server, fall back to local data on error
        return when {
            // A zero lastUpdate is treated as never fetched: the remote call has no local fallback
            // here, so its errors reach the subscriber.
            lastUpdate == 0L -> getConsultationsRemote(conferenceId, userId)

            // With CACHE_PERIOD at 600000 ms, an update 9 minutes old reads Realm only, while one
            // 10 or more minutes old refetches.
            dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD ->
                getConsultationsRemote(conferenceId, userId)
                        .onErrorResumeNext { _: Throwable ->
                            getConsultationsLocal(conferenceId)
                        }

            else -> getConsultationsLocal(conferenceId)
        }
    }

    private fun getConsultationsRemote(
            conferenceId: String,
            userId: String
    ): Single<List<Consultation>> {

        // Only changes since lastSync are requested, so the local list is merged from the deleted
        // ids and the upserted data rather than replaced.
        val lastSync = syncRepository.getConsultationLastSync(conferenceId)

        return serviceApi.getConsultations(conferenceId, userId, lastSync)
                .doOnSuccess {
                    // Deletes run before writes, so an id present in both lists ends up stored.
                    deleteConsultations(it.deleted)
                    writeConsultations(it.data)
                }
                .doOnSuccess {
                    // The sync markers are stored only once the deletes and writes have
                    // succeeded.
                    with(syncRepository) {
                        setConsultationLastSync(conferenceId, it.lastSync)
                        setConsultationsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
                    }
                }
                .flatMap { getConsultationsLocal(conferenceId) }
                .subscribeOnIo()
    }

    private fun deleteConsultations(ids: List<String>) {
        // The filter is by id only, not by conference.
        Consultation().delete { `in`("id", ids.toTypedArray()) }
    }

    private fun writeConsultations(list: List<ApiConsultation>): List<Consultation> {

        val consultations = list.map { consultationMapper.map(it) }

        if (consultations.isNotEmpty()) {

            // Uses the Realm configuration registered for Consultation if there is one, otherwise
            // the default instance.
            val realm = RealmConfigStore.fetchConfiguration(Consultation::class.java)?.realm()
                    ?: Realm.getDefaultInstance()

            realm.transaction {

                // The auto-increment check looks at the first element only, then assigns keys to
                // the whole list before copying.
                if (consultations.first().isAutoIncrementPK()) {
                    consultations.initPk(realm)
                }

                consultations.forEach { model ->
                    if (model.hasPrimaryKey(realm))
                        // Objects with a primary key are upserted, so a re-fetched id replaces its
                        // old row instead of failing as a duplicate.
                        realm.copyToRealmOrUpdate(model)
                    else
                        realm.copyToRealm(model)
                }
            }
        }

        return consultations
    }

    private fun writeConsultationLike(
            like: ApiConsultationLike,
            likeCount: Int
    ): Maybe<Consultation> {

        return getConsultation(like.adviceQuestionId.orEmpty()).map { consultation ->

            consultation.apply {

                isLiked = like.isLike
                this.likeCount = likeCount

                // Persists the changed flag and count back to Realm; the map emits the same
                // object.
                createOrUpdate()
            }
        }
    }

    private fun createConsultationQuestion(conferenceId: String, text: String): ApiConsultation {

        // Only the conference and text come from the arguments; the remaining fields are fixed
        // nulls, a zero and two false flags.
        return ApiConsultation(
                "00000000-0000-0000-0000-000000000000",
                conferenceId,
                null,
                text,
                null,
                0,
                false,
                false
        )
    }

    companion object {

        /**
         * Compared against differences of dateInteractor.getCurrentTime(), so those times must
         * also be in milliseconds.
         */
        private val CACHE_PERIOD = TimeUnit.MINUTES.toMillis(10)
    }
}

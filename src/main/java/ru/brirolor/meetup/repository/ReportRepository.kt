/*
 * Stores and serves conference reports in Realm, pulling changes from the network when asked. A
 * fetch strategy picks between reading local rows, calling the server, or calling it only when the
 * stored last-update time is zero or older than eight hours. A remote fetch deletes the ids the
 * server lists as removed and merges the returned reports with any local copies. It then writes
 * them in one transaction, records the sync markers and re-reads the conference from the local
 * store. Deletions, edits of already-stored reports and favorite toggles all go through one
 * subject that callers observe for live changes.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.executeTransaction
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.transaction
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import ru.brirolor.meetup.entity.Report
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ReportMapper
import ru.brirolor.meetup.network.model.ApiReport
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.brirolor.meetup.repository.parameters.DataModifyEvent
import ru.brirolor.meetup.repository.parameters.DataModifyEventType
import java.util.concurrent.TimeUnit

class ReportRepository(
    private val serviceApi: ServiceApi,
    private val reportMapper: ReportMapper,
    private val syncRepository: SyncRepository,
    private val dateInteractor: DateInteractor
) {

    /**
     * Events reach only current subscribers; nothing is replayed to late ones. Serialized, as the
     * favorite toggle and a sync may emit on different IO threads at once.
     */
    private val dataModifySubject = PublishSubject.create<DataModifyEvent<Report>>().toSerialized()

    /**
     * A null from the lookup makes the Maybe complete empty, so an unknown id yields no value and
     * no error.
     */
    fun getReport(id: String): Maybe<Report> {
        return Maybe
            .fromCallable<Report> { getReportLocal(id) }
            .subscribeOnIo()
    }

    /**
     * Ids with no stored row are simply absent, so the list can be shorter than the array.
     */
    fun getReports(ids: Array<String>): Single<List<Report>> {
        return Single
            .fromCallable { Report().query { `in`("id", ids) } }
            .subscribeOnIo()
    }

    fun getReports(conferenceId: String, userId: String, strategy: DataFetchStrategy): Single<List<Report>> {
        return when (strategy) {
            DataFetchStrategy.Local -> getReportsLocal(conferenceId)

            DataFetchStrategy.Cache -> getReportsCached(conferenceId, userId)

            DataFetchStrategy.Remote -> getReportsRemote(conferenceId, userId)
        }
    }

    private fun getReportsLocal(conferenceId: String) = Single
        .fromCallable { Report().query { equalTo("conferenceId", conferenceId) } }
        .subscribeOnIo()

    /**
     * A last update of zero means never synced; then a network error reaches the caller, whereas a
     * stale cache falls back to local rows. Example: last update at 10:00, a call at 17:59 reads
     * locally and a call at 18:00 goes remote.
     */
    private fun getReportsCached(conferenceId: String, userId: String): Single<List<Report>> {
        val lastUpdate = syncRepository.getReportsLastUpdate(conferenceId)
        return when {
            lastUpdate == 0L -> getReportsRemote(conferenceId, userId)
            dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD -> getReportsRemote(conferenceId, userId)
                .onErrorResumeNext { getReportsLocal(conferenceId) }

            else -> getReportsLocal(conferenceId)
        }
    }

    /**
     * The last-sync marker is read when this Single is built, not when it is subscribed. Deletions
     * run before writes for each response.
     */
    private fun getReportsRemote(conferenceId: String, userId: String) =
        serviceApi
            .getReports(conferenceId, userId, syncRepository.getReportsLastSync(conferenceId))
            .doOnSuccess {
                deleteReports(it.deleted)
                writeReports(it.data)
            }
            .doOnSuccess {
                // Sync markers are stored after the local writes above, so a failed write leaves
                // them as they were.
                syncRepository.setReportsLastSync(conferenceId, it.lastSync)
                // This timestamp is what getReportsCached compares against CACHE_PERIOD.
                syncRepository.setReportsLastUpdate(conferenceId, dateInteractor.getCurrentTime())
            }
            .flatMap { getReportsLocal(conferenceId) }
            .subscribeOnIo()

    fun getFavoriteReports(conferenceId: String): Single<List<Report>> {
        return Single
            .fromCallable {
                Report()
                    .query {
                        equalTo("conferenceId", conferenceId)
                            .equalTo("isFavorite", true)
                    }
            }
            .subscribeOnIo()
    }

    /**
     * Unlike the favorite toggle, vote and rating changes emit no modify event, so observers of
     * observeReportChanges do not see them.
     */
    fun changeReportVote(id: String, userRating: Int): Maybe<Report> {
        return getReport(id)
            .map {
                it.userRating = userRating
                it.save()
                it
            }
    }

    fun changeReportRating(id: String, rating: Double): Maybe<Report> {
        return getReport(id)
            .map {
                it.rating = rating
                it.save()
                it
            }
    }

    /**
     * An unknown id completes empty and emits no event; otherwise the saved report is sent as an
     * Edit.
     */
    fun toggleReportFavorite(id: String): Maybe<Report> {
        return getReport(id)
            .map {
                it.isFavorite = !it.isFavorite
                it.save()
                it
            }
            .doOnSuccess {
                dataModifySubject.onNext(
                    DataModifyEvent(
                        entity = it,
                        entityId = it.id,
                        eventType = DataModifyEventType.Edit
                    )
                )
            }
    }

    fun observeReportChanges(): Observable<DataModifyEvent<Report>> = dataModifySubject
        .subscribeOnIo()

    /**
     * singleOrNull gives null both for no match and for more than one match, so duplicate ids also
     * read as missing.
     */
    private fun getReportLocal(id: String) = Report()
        .query { equalTo("id", id) }
        .singleOrNull()

    /**
     * Each Delete event is emitted inside the transaction block, before it commits, and also for
     * ids that had no stored row.
     */
    private fun deleteReports(ids: List<String>) {
        executeTransaction {
            ids.forEach { id ->
                Report().delete { equalTo("id", id) }
                dataModifySubject.onNext(
                    DataModifyEvent(
                        entity = null,
                        entityId = id,
                        eventType = DataModifyEventType.Delete
                    )
                )
            }
        }
    }

    /**
     * Each API report is mapped together with its stored counterpart, if any, so the mapper can
     * carry local fields over. Only reports already stored emit an Edit; new ones emit nothing.
     * The mapped list is returned.
     */
    private fun writeReports(reports: List<ApiReport>): List<Report> {
        return reports
            .map {
                val localData = getReportLocal(it.id.orEmpty())
                val mappedData = reportMapper.map(it, localData)
                if (localData != null) {
                    dataModifySubject.onNext(
                        DataModifyEvent(
                            entity = mappedData,
                            entityId = mappedData.id,
                            eventType = DataModifyEventType.Edit
                        )
                    )
                }
                mappedData
            }
            .apply {
                // An empty list skips opening a Realm at all.
                if (size > 0) {
                    // Falls back to the default Realm when no configuration is registered for Report
                    val realmInstance = RealmConfigStore.fetchConfiguration(Report::class.java)?.realm()
                        ?: Realm.getDefaultInstance()
                    realmInstance.transaction { realm ->
                        if (first().isAutoIncrementPK()) {
                            initPk(realm)
                        }
                        forEach { data ->
                            if (data.hasPrimaryKey(realm)) {
                                realm.copyToRealmOrUpdate(data)
                            } else {
                                realm.copyToRealm(data)
                            }
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * Eight hours, 28,800,000 ms.
         */
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(8)
    }
}

/*
 * Reads and writes a report's questions in a local Realm store. Callers can choose the stored
 * copy, a fresh server sync, or a one-minute cache. A sync sends the report's stored sync marker
 * to the server, deletes the ids the server marks as deleted and writes the returned questions. It
 * then records the new marker and the sync time and answers with a local query, so a successful
 * sync returns what Realm now holds. Websocket pushes and vote changes update single stored
 * questions in place.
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
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.transaction

import io.reactivex.Maybe
import io.reactivex.Single
import io.realm.Realm

import java.util.concurrent.TimeUnit

import ru.brirolor.meetup.entity.ReportQuestion
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.ReportQuestionMapper
import ru.brirolor.meetup.network.model.ApiReportQuestion
import ru.brirolor.meetup.network.websocket.exchange.WebsocketReportQuestion
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ReportQuestionsRepository(
        private val serviceApi: ServiceApi,
        private val dateInteractor: DateInteractor,
        private val syncRepository: SyncRepository,
        private val reportQuestionMapper: ReportQuestionMapper
) {

    companion object {
        /**
         * Age limit of one minute (60 000 ms) after which the Cache strategy asks the server
         * again.
         */
        private val CACHE_PERIOD = TimeUnit.MINUTES.toMillis(1)
    }

    fun getReportQuestions(
            conferenceId: String,
            reportId: String,
            userId: String,
            strategy: DataFetchStrategy
    ): Single<List<ReportQuestion>> {
        // Local never contacts the server, Remote always syncs first, and Cache decides by the
        // time of the last successful sync.
        return when (strategy) {
            DataFetchStrategy.Local -> getReportQuestionsLocal(reportId)
            DataFetchStrategy.Cache -> getReportQuestionsCached(conferenceId, reportId, userId)
            DataFetchStrategy.Remote -> getReportQuestionsRemote(conferenceId, reportId, userId)
        }
    }

    /**
     * Maps the pushed question and upserts it right away on the calling thread, returning the same
     * model object.
     */
    fun writeReportQuestion(question: WebsocketReportQuestion): ReportQuestion {
        val questionModel = reportQuestionMapper.map(question)
        questionModel.createOrUpdate()
        return questionModel
    }

    /**
     * Completes empty when no single stored question has this id; otherwise stores the new like
     * count and emits the changed question.
     */
    fun writeReportQuestionVotes(questionId: String, likeCount: Int): Maybe<ReportQuestion> {
        return getReportQuestion(questionId).map { question ->
            question.apply {
                this.likeCount = likeCount
            }.save()
            question
        }
    }

    /**
     * Same pattern as the like count, but for the isLiked flag; an unknown id completes empty
     * without writing.
     */
    fun writeReportQuestionUserVote(questionId: String, isLiked: Boolean): Maybe<ReportQuestion> {
        return getReportQuestion(questionId).map { question ->
            question.apply {
                this.isLiked = isLiked
            }.save()
            question
        }
    }

    private fun getReportQuestionsLocal(reportId: String): Single<List<ReportQuestion>> = Single
            .fromCallable {
                // Runs inside the callable, so Realm is read only on subscription; yields an empty
                // list when the report has no stored questions.
                ReportQuestion().query {
                    equalTo("reportId", reportId)
                }
            }
            .subscribeOnIo()

    private fun getReportQuestionsCached(conferenceId: String, reportId: String, userId: String):
            Single<List<ReportQuestion>> {
        val lastUpdate = syncRepository.getReportQuestionsLastUpdate(reportId)
        return when {
            // Zero is treated as never synced, so a server failure here is passed on with no local
            // fallback.
            lastUpdate == 0L -> getReportQuestionsRemote(conferenceId, reportId, userId)
            // For example, last update at 10 000 ms and now 70 000 ms gives 60 000 ≥ 60 000, so it
            // syncs, and on failure returns the older local rows; under a minute it reads locally.
            dateInteractor.getCurrentTime() - lastUpdate >= CACHE_PERIOD ->
                getReportQuestionsRemote(conferenceId, reportId, userId)
                        .onErrorResumeNext { getReportQuestionsLocal(reportId) }
            else -> getReportQuestionsLocal(reportId)
        }
    }

    private fun getReportQuestionsRemote(conferenceId: String, reportId: String, userId: String)
            : Single<List<ReportQuestion>> {
        // The response's deleted ids and data are applied on top of the stored rows rather than
        // replacing them.
        val lastSync = syncRepository.getReportQuestionsLastSync(reportId)
        return serviceApi.getReportQuestions(conferenceId, reportId, userId, lastSync)
                .doOnSuccess {
                    // Deletions run before writes, inside the same success callback.
                    deleteReportQuestions(it.deleted)
                    writeReportQuestions(it.data)
                }
                .doOnSuccess {
                    // Markers are saved only if the writes above did not throw, since an exception
                    // there turns the stream into an error and skips this step.
                    syncRepository.setReportQuestionsLastSync(reportId, it.lastSync)
                    syncRepository.setReportQuestionsLastUpdate(
                            reportId,
                            dateInteractor.getCurrentTime()
                    )
                }
                .flatMap { getReportQuestionsLocal(reportId) }
                .subscribeOnIo()
    }

    private fun getReportQuestion(questionId: String): Maybe<ReportQuestion> = Maybe.fromCallable<ReportQuestion> {
        // singleOrNull gives null for zero or several matches, which makes the Maybe complete
        // empty.
        ReportQuestion().query { equalTo(ReportQuestion::id.name, questionId) }.singleOrNull()
    }.subscribeOnIo()

    private fun deleteReportQuestions(ids: List<String>) {
        // Removes every stored question whose id appears in the list.
        ReportQuestion().delete {
            `in`(ReportQuestion::id.name, ids.toTypedArray())
        }
    }

    private fun writeReportQuestions(list: List<ApiReportQuestion>): List<ReportQuestion> {
        val models = list.map { reportQuestionMapper.map(it) }
        // When the server sent no questions, no Realm is opened and no transaction runs.
        if (models.count() > 0) {
            // Use the configuration registered for ReportQuestion, otherwise the default Realm
            val realm = RealmConfigStore.fetchConfiguration(ReportQuestion::class.java)?.realm()
                    ?: Realm.getDefaultInstance()
            realm.transaction {
                // Only the first model is checked, and the whole list is then given primary keys
                // in this transaction.
                if (models.first().isAutoIncrementPK()) {
                    models.initPk(it)
                }
                models.forEach { model ->
                    when {
                        // Keyed models are upserted, so a changed question overwrites its stored
                        // copy; others are inserted as new rows.
                        model.hasPrimaryKey(it) -> it.copyToRealmOrUpdate(model)
                        else -> it.copyToRealm(model)
                    }
                }
            }
        }
        // Returns the mapped unmanaged objects, not the managed copies Realm made.
        return models
    }
}

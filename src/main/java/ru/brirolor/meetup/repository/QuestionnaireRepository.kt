/*
 * Stores questionnaires and user answers in the local Realm database and refreshes questionnaires
 * from the server. The strategy-based getQuestionnaire picks a local, cached or remote read. The
 * cached read compares the sync repository's last update time with a 12-hour period. The remote
 * read fetches changes since the stored sync token, deletes removed questionnaires with their
 * options and answers, saves the mapped ones, and records the new token and update time. It then
 * re-reads the local store, so every strategy returns local data. Answers are saved locally one
 * per user and questionnaire, then sent together as one result.
 */
package ru.brirolor.meetup.repository

import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.executeTransaction
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.saveAll

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import ru.brirolor.meetup.entity.Questionnaire
import ru.brirolor.meetup.entity.QuestionnaireAnswer
import ru.brirolor.meetup.entity.QuestionnaireOption
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.network.ServiceApi
import ru.brirolor.meetup.network.mapper.QuestionnaireMapper
import ru.brirolor.meetup.network.model.ApiQuestionnaire
import ru.brirolor.meetup.network.model.ApiQuestionnaireAnswer
import ru.brirolor.meetup.network.model.ApiQuestionnaireResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class QuestionnaireRepository @Inject constructor(
    private val serviceApi: ServiceApi,
    private val syncRepository: SyncRepository,
    private val dateInteractor: DateInteractor,
    private val questionnaireMapper: QuestionnaireMapper
) {


    /**
     * Local only reads the database; Cache decides by data age; Remote always hits the network but
     * still returns the rows it has just written.
     */
    fun getQuestionnaire(conferenceId: String, strategy: DataFetchStrategy): Single<List<Questionnaire>> {
        return when (strategy) {
            DataFetchStrategy.Local -> getQuestionnaireLocal(conferenceId)
            DataFetchStrategy.Cache -> getQuestionnaireCached(conferenceId)
            DataFetchStrategy.Remote -> getQuestionnaireRemote(conferenceId)
        }
    }

    /**
     * singleOrNull gives null when zero or several rows match, and a null from fromCallable makes
     * the Maybe complete empty.
     */
    fun getQuestionnaire(id: String): Maybe<Questionnaire> = Maybe.fromCallable<Questionnaire> {
        Questionnaire().query { equalTo("id", id) }.singleOrNull()
    }.subscribeOnIo()

    /**
     * Counts by loading every matching row and taking the list size.
     */
    fun getQuestionnaireCount(conferenceId: String): Single<Int> = Single.fromCallable {
        Questionnaire().query {
            equalTo("conferenceId", conferenceId)
        }.size
    }.subscribeOnIo()

    fun getQuestionnaireAnswers(userId: String): Single<List<QuestionnaireAnswer>> =
        Single.fromCallable {
            QuestionnaireAnswer().query {
                equalTo("userId", userId)
            }
        }.subscribeOnIo()

    fun getQuestionnaireAnswer(userId: String, questionnaireId: String): Maybe<QuestionnaireAnswer> =
        Maybe.fromCallable<QuestionnaireAnswer> {
            QuestionnaireAnswer().query {
                equalTo("userId", userId)
                    .equalTo("questionnaireId", questionnaireId)
            }.singleOrNull()
        }.subscribeOnIo()

    fun getQuestionnaireAnswersCount(userId: String): Single<Int> =
        Single.fromCallable { QuestionnaireAnswer().query { equalTo("userId", userId) }.size }
            .subscribeOnIo()


    /**
     * Collects every stored answer for the user, filtered by user id only, and posts them as one
     * result for the given conference.
     */
    fun sendQuestionnaireResult(userId: String, conferenceId: String): Completable = getQuestionnaireAnswers(userId)
        .map { createQuestionnaireResult(userId, conferenceId, it) }
        .flatMapCompletable { serviceApi.sendQuestionnaireResult(conferenceId, it) }
        .subscribeOnIo()

    fun writeQuestionnaireAnswer(questionnaireId: String, userId: String, value: String): Completable
        = Completable.fromAction {
        QuestionnaireAnswer().apply {
            // The composite id, e.g. "u1_q7" for user u1 and questionnaire q7, makes
            // createOrUpdate overwrite an earlier answer instead of adding a second one.
            id = "${userId}_$questionnaireId"
            this.userId = userId
            this.questionnaireId = questionnaireId
            this.value = value
        }.createOrUpdate()
    }.subscribeOnIo()



    //region Local
    private fun getQuestionnaireLocal(conferenceId: String): Single<List<Questionnaire>> = Single.fromCallable {
        Questionnaire().query {
            equalTo("conferenceId", conferenceId)
        }
    }.subscribeOnIo()

    //endregion

    //region Cache
    private fun getQuestionnaireCached(conferenceId: String): Single<List<Questionnaire>> {
        val updateTimestamp = syncRepository.getQuestionnaireLastUpdate(conferenceId)
        // Zero means this conference has never been synced, so the remote call runs with no local
        // fallback and its errors reach the caller.
        return if (updateTimestamp == 0L) {
            getQuestionnaireRemote(conferenceId)
        } else if (dateInteractor.getCurrentTime().minus(updateTimestamp) >= CACHE_PERIOD) {
            getQuestionnaireRemote(conferenceId).onErrorResumeNext { getQuestionnaireLocal(conferenceId) }
        } else {
            // Data younger than 12 hours is served from the database without a request.
            getQuestionnaireLocal(conferenceId)
        }
    }
    //endregion

    //region Remote
    private fun getQuestionnaireRemote(conferenceId: String): Single<List<ru.brirolor.meetup.entity.Questionnaire>> =
        syncRepository.getQuestionnaireLastSync(conferenceId)
            .let { serviceApi.getQuestionnaire(conferenceId, it) }
            .doOnSuccess {
                // Deletions run before writes, and both finish before the local re-read in
                // flatMap.
                deleteEntities(it.deleted)
                writeEntities(it.data)
            }
            .doOnSuccess {
                // This callback runs only if the writes above did not throw, so a failed write
                // leaves the old sync token and timestamp in place.
                syncRepository.setQuestionnaireLastSync(conferenceId, it.lastSync)
                syncRepository.setQuestionnaireLastUpdate(
                    conferenceId,
                    dateInteractor.getCurrentTime()
                )
            }
            .flatMap { getQuestionnaireLocal(conferenceId) }
            .subscribeOnIo()

    //endregion

    //region Helpers

    private fun deleteEntities(ids: List<String>) {
        // One transaction covers all ids; for each, the questionnaire, its options and its answers
        // are removed.
        executeTransaction { ids.forEach { id -> deleteQuestionnaire(id).also { deleteQuestionnaireOptions(id) }.also { deleteQuestionnaireAnswers(id) } } }
    }

    private fun deleteQuestionnaire(id: String) {
        Questionnaire().delete { equalTo("id", id) }
    }

    private fun deleteQuestionnaireOptions(questionnaireId: String) {
        QuestionnaireOption().delete { equalTo("questionnaireId", questionnaireId) }
    }

    private fun deleteQuestionnaireAnswers(questionnaireId: String) {
        QuestionnaireAnswer().delete { equalTo("questionnaireId", questionnaireId) }
    }

    private fun writeEntities(list: List<ApiQuestionnaire>): List<Questionnaire> {
        // Old options of each incoming questionnaire are cleared before saving so that options
        // dropped on the server do not remain; saveAll is skipped for an empty list.
        return list.map { apiQuestionnaire ->
            deleteQuestionnaireOptions(apiQuestionnaire.id.orEmpty())
            return@map questionnaireMapper.map(apiQuestionnaire)
        }.also { if (it.isNotEmpty()) it.saveAll() }
    }

    private fun createQuestionnaireResult(
        userId: String,
        conferenceId: String,
        list: List<QuestionnaireAnswer>
    ): ApiQuestionnaireResult = ApiQuestionnaireResult(
        userId,
        conferenceId,
        list.map { ApiQuestionnaireAnswer(it.value, it.questionnaireId) }
    )

    //endregion

    companion object {
        // Twelve hours in milliseconds, to match the millisecond timestamps it is compared with.
        private val CACHE_PERIOD = TimeUnit.HOURS.toMillis(12)
    }
}

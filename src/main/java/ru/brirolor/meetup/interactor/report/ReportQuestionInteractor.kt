/*
 * Connects report questions to storage and to the websocket. Reads go through the repository; new
 * questions and votes go out over the websocket. Incoming websocket events are written into the
 * repository, and the stored questions are emitted. userId and conferenceId are read from
 * authInteractor when each method is called, not when its result is subscribed.
 */
package ru.brirolor.meetup.interactor.report

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.meetup.entity.ReportQuestion
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.repository.ReportQuestionsRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy

class ReportQuestionInteractor(
    private val authInteractor: AuthInteractor,
    private val websocketInteractor: WebsocketInteractor,
    private val reportQuestionsRepository: ReportQuestionsRepository
) {

    /**
     * The fetch strategy is passed through unchanged to the repository.
     */
    fun getReportQuestions(reportId: String, strategy: DataFetchStrategy): Single<List<ReportQuestion>> {
        val currentUserId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return reportQuestionsRepository.getReportQuestions(conferenceId, reportId, currentUserId, strategy)
    }

    fun sendReportQuestion(reportId: String, content: String): Completable {
        val currentUserId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        // Argument order differs from sendReportQuestionVote below, so follow each websocket
        // method's own signature when editing.
        return websocketInteractor.sendReportQuestion(reportId, currentUserId, conferenceId, content)
    }

    fun sendReportQuestionVote(reportId: String, questionId: String): Completable {
        val currentUserId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return websocketInteractor.sendReportQuestionVote(currentUserId, conferenceId, reportId, questionId)
    }

    fun observeReportQuestions(): Observable<ReportQuestion> {
        // writeReportQuestion is called synchronously for each incoming question, and its returned
        // question is what gets emitted.
        return websocketInteractor.observeReportQuestions().map { reportQuestionsRepository.writeReportQuestion(it) }
    }

    fun observeReportQuestionVotes(): Observable<ReportQuestion> {
        // Each vote-count event updates the stored question. If the returned Maybe is empty, that
        // event yields no emission.
        return websocketInteractor
            .observeReportQuestionVotes()
            .flatMapMaybe { reportQuestionsRepository.writeReportQuestionVotes(it.questionId, it.likeCount) }
    }

    fun observeReportQuestionUserVotes(): Observable<ReportQuestion> {
        // Same pattern as above, but for the current user's own like flag instead of the total
        // count.
        return websocketInteractor
            .observeReportQuestionUserVotes()
            .flatMapMaybe { reportQuestionsRepository.writeReportQuestionUserVote(it.questionId, it.isLiked) }
    }
}

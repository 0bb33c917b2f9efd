/*
 * Builds report data for the app from three sources: the report repository, speaker lookup and a
 * websocket voting channel. Reads go through the repository and are enriched with speaker data in
 * createReportDetails. Votes are sent over the websocket first and then written to the repository.
 * User and conference ids are read from authInteractor at the moment each call is made, and
 * oldReportId carries state from one joinReportVoting call to the next.
 */
package ru.brirolor.meetup.interactor.report

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.brirolor.meetup.entity.Report
import ru.brirolor.meetup.interactor.auth.AuthInteractor
import ru.brirolor.meetup.interactor.speaker.SpeakerInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.repository.ReportRepository
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.brirolor.meetup.repository.parameters.DataModifyEvent
import ru.brirolor.meetup.repository.parameters.DataModifyEventType

class ReportInteractor(
    private val authInteractor: AuthInteractor,
    private val reportRepository: ReportRepository,
    private val speakerInteractor: SpeakerInteractor,
    private val websocketInteractor: WebsocketInteractor
) {

    // Report whose voting was joined last; passed along when joining another report's voting
    private var oldReportId: String? = null

    /**
     * If the repository Maybe completes empty, flatMapSingle makes the returned Single fail with
     * NoSuchElementException.
     */
    fun getReport(id: String): Single<ReportDetails> {
        return reportRepository.getReport(id)
            .flatMapSingle { createReportDetails(it) }
    }

    /**
     * Each report is expanded with its speakers separately, and flatMapSingle merges the results
     * as they finish, so the list order may differ from the order of ids.
     */
    fun getReports(ids: Array<String>): Single<List<ReportDetails>> {
        return reportRepository.getReports(ids)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { createReportDetails(it) }
            .toList()
    }

    fun getReports(conferenceId: String, userId: String, strategy: DataFetchStrategy): Single<List<Report>> {
        return reportRepository.getReports(conferenceId, userId, strategy)
    }

    /**
     * The favorite list is only used for its ids: each report is reloaded through getReport and
     * the results are sorted by periodFrom, earliest first.
     */
    fun getFavoriteReports(): Single<List<ReportDetails>> {
        val conferenceId = authInteractor.conferenceId
        return reportRepository.getFavoriteReports(conferenceId)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { getReport(it.id) }
            .toSortedList(compareBy { it.periodFrom })
    }

    /**
     * The repository update is subscribed only after the websocket send completes, so a failed
     * send leaves the stored vote unchanged.
     */
    fun changeReportVote(reportId: String, rating: Int): Maybe<Report> {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return websocketInteractor.changeReportVote(userId, conferenceId, reportId, rating)
            .andThen(reportRepository.changeReportVote(reportId, rating))
    }

    /**
     * The first call passes null as the previous report. oldReportId moves forward only when the
     * join succeeds, so a failed join keeps the earlier report for the next attempt.
     */
    fun joinReportVoting(reportId: String): Completable {
        val userId = authInteractor.userId
        val conferenceId = authInteractor.conferenceId
        return websocketInteractor.joinReportVoting(userId, conferenceId, reportId, oldReportId)
            .doOnComplete { oldReportId = reportId }
    }

    /**
     * Each incoming vote overwrites the stored rating. When the repository Maybe is empty, nothing
     * is emitted for that vote.
     */
    fun observeReportVotes(): Observable<Report> {
        return websocketInteractor.observeReportVotes()
            .flatMapMaybe { reportRepository.changeReportRating(it.reportId, it.rating) }
    }

    fun observeReportChanges(): Observable<DataModifyEvent<Report>> {
        return reportRepository.observeReportChanges()
    }

    /**
     * Only Edit events pass the filter, and their entity is unwrapped with !!, so each of them
     * must carry a report.
     */
    fun observeReportFavorites(): Observable<Report> {
        return observeReportChanges()
            .filter { it.eventType == DataModifyEventType.Edit }
            .map { it.entity!! }
    }

    fun toggleReportFavorite(id: String): Maybe<Report> {
        return reportRepository.toggleReportFavorite(id)
    }

    /**
     * speakerIds are turned into an array for the speaker lookup. All other fields are copied from
     * the report unchanged, with the resolved speakers placed between periodTo and rating.
     */
    private fun createReportDetails(report: Report): Single<ReportDetails> {
        return speakerInteractor.getSpeakers(report.speakerIds.toTypedArray())
            .map {
                ReportDetails(
                    report.id,
                    report.title,
                    report.description,
                    report.presentationUrl,
                    report.periodFrom,
                    report.periodTo,
                    it,
                    report.rating,
                    report.userRating,
                    report.isBreak,
                    report.isFavorite
                )
            }
    }

}

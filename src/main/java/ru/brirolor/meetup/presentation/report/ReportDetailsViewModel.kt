/*
 * Holds the bindable state of one report's details screen. On creation it loads the report once,
 * connects the websocket and subscribes to vote updates and connection state, registering each
 * subscription with disposeLater. The average rating text is refreshed from vote events for this
 * report. The user's own rating comes from the initial load and from changeReportVote responses.
 */
package ru.brirolor.meetup.presentation.report

import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableFloat
import com.neovisionaries.ws.client.WebSocketState
import ru.brirolor.meetup.extensions.format
import ru.brirolor.meetup.extensions.formatName
import ru.brirolor.meetup.extensions.formatPeriod
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.report.ReportDetails
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.extensions.DateFormat
import ru.terrakok.cicerone.Router
import timber.log.Timber

class ReportDetailsViewModel(
    private val reportId: String,
    private val router: Router,
    private val reportInteractor: ReportInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val websocketInteractor: WebsocketInteractor
) : BaseViewModel() {

    val title: ObservableField<String> = ObservableField()
    val period: ObservableField<String> = ObservableField()
    val description: ObservableField<String> = ObservableField()
    val rating: ObservableField<String> = ObservableField()
    val userRating: ObservableFloat = ObservableFloat()
    val speakers: ObservableArrayList<ReportDetailsSpeakerViewModel> = ObservableArrayList()

    /**
     * Runs once per instance, so showing fresh data again needs a new view model.
     */
    init {
        loadInfo()
        initWebsocket()
        initObservers()
    }

    /**
     * The rating-bar value is truncated by toInt, so 3.7 is sent as 3. On success userRating takes
     * the server's returned value, and failures go to the vote-specific handler, which shows
     * messages through the router.
     */
    fun changeReportVote(rating: Float) {
        observeOnUi(reportInteractor.changeReportVote(reportId, rating.toInt()))
            .subscribe({ userRating.set(it.userRating.toFloat()) }, { dataErrorHandler.handleReportVote(it, router::showSystemMessage) })
            .disposeLater()
    }

    fun navigateQuestions() {
        router.navigateTo("report-questions", reportId)
    }

    private fun loadInfo() {
        observeOnUi(reportInteractor.getReport(reportId))
            .subscribe({
                title.set(it.title)
                period.set(it.createReportPeriod())
                description.set(it.description)
                // One decimal place in the default locale, so 3.456 shows as "3.5" and 4 shows as
                // "4.0".
                rating.set(String.format("%.1f", it.rating))
                userRating.set(it.userRating.toFloat())
                // addAll appends to the list, so it depends on loadInfo running only once, from
                // init.
                speakers.addAll(it.createReportSpeakers())
            }, { dataErrorHandler.handle(it, router::showSystemMessage) })
            .disposeLater()
    }

    private fun initWebsocket() {
        websocketInteractor.connect()
    }

    private fun initObservers() {
        initReportVotesObserver()
        initWebsocketStateObserver()
    }

    private fun initReportVotesObserver() {
        // Events for other reports are dropped by id, and only the average rating text changes
        // here, not userRating. Errors are only logged, and an error ends this subscription.
        observeOnUi(reportInteractor.observeReportVotes().filter { it.id == reportId })
            .subscribe({ rating.set(String.format("%.1f", it.rating)) }, Timber::e)
            .disposeLater()
    }

    // Joins the report voting each time the websocket connection opens; a failed join is logged
    // and the next opening joins again
    private fun initWebsocketStateObserver() {
        websocketInteractor.observeStateEvents()
            .filter { it.state == WebSocketState.OPEN }
            .flatMapCompletable { reportInteractor.joinReportVoting(reportId).doOnError(Timber::e).onErrorComplete() }
            .subscribe({}, Timber::e)
            .disposeLater()
    }

    /**
     * The formatted period and the start date in D_MMM form are separated by three spaces.
     */
    private fun ReportDetails.createReportPeriod(): String = "${formatPeriod()}   ${periodFrom.format(DateFormat.D_MMM)}"

    private fun ReportDetails.createReportSpeakers(): List<ReportDetailsSpeakerViewModel>
            = speakers.map { ReportDetailsSpeakerViewModel(it.formatName(), it.photoUrl, it.description) }
}

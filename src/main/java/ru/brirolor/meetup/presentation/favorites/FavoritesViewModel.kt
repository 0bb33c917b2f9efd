/*
 * Shows the user's favorite reports one day at a time, beside a strip of the days that have
 * favorites. Construction, refresh, day selection and a favorite toggle all end in loadFavorites,
 * which reloads the full favorite list. It then builds the day list and the reports of one clamped
 * day, diffs both against the current observable lists, and applies them together with the
 * selected day. isLoading is true while that request runs, and errors go to the data error
 * handler, which can show a system message through the router.
 */
package ru.brirolor.meetup.presentation.favorites

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import ru.brirolor.meetup.extensions.DateFormat
import ru.brirolor.meetup.extensions.dayStart
import ru.brirolor.meetup.extensions.format
import ru.brirolor.meetup.extensions.formatName
import ru.brirolor.meetup.extensions.formatPeriod
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.report.ReportDetails
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.presentation.schedule.ScheduleDayViewModel
import ru.brirolor.meetup.presentation.schedule.ScheduleReportViewModel
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.util.Date

class FavoritesViewModel(
    private val router: Router,
    private val dateInteractor: DateInteractor,
    private val reportInteractor: ReportInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BaseViewModel() {

    /**
     * Set true on subscribe and false after the favorites request terminates, whether it succeeds
     * or fails.
     */
    val isLoading = ObservableBoolean()
    /**
     * Days are identified by their date and reports by their id, as the companion comparators
     * define.
     */
    val days = DiffObservableList(dayComparator)
    val reports = DiffObservableList(reportComparator)
    /**
     * May be set to null after a load, when the clamped day has no entry in days, for example when
     * there are no favorites.
     */
    val selectedDay = ObservableField<ScheduleDayViewModel>()

    init {
        // A request starts as soon as the view model is constructed.
        loadFavorites(dateInteractor.getCurrentDay())
    }

    fun refreshReports() {
        // Stays on the day last shown, and falls back to the interactor's current day when no day
        // was matched.
        val date = selectedDay.get()?.date ?: dateInteractor.getCurrentDay()
        loadFavorites(date)
    }

    fun selectScheduleDay(dayViewModel: ScheduleDayViewModel) {
        // Reloads all favorites instead of filtering the lists already held, so both the day list
        // and the reports come from fresh data.
        loadFavorites(dayViewModel.date)
    }

    fun toggleFavorite(report: ScheduleReportViewModel) {
        // The passed row is updated at once from the returned details; errors are only logged.
        reportInteractor.toggleReportFavorite(report.id).observeOnUi()
            .subscribe({ details ->
                report.isFavorite.set(details.isFavorite)
                // The list holds favourites only, so it is loaded again without this report.
                refreshReports()
            }, Timber::e)
            .disposeLater()
    }

    fun navigateReportDetails(report: ScheduleReportViewModel) {
        // The screen key and the report id are handed to the router as they are.
        router.navigateTo("report-details", report.id)
    }

    fun navigateReportQuestions(report: ScheduleReportViewModel) {
        router.navigateTo("report-questions", report.id)
    }

    /**
     * targetDay is clamped to the range of days with favorites before reports are filtered. The
     * map step runs after observeOnUi, so the diffs are computed on the UI thread.
     */
    private fun loadFavorites(targetDay: Date) {
        reportInteractor.getFavoriteReports()
            .observeOnUi()
            .map { result -> createFavoritesDiffResult(targetDay, result) }
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe(
                { result ->
                    selectedDay.set(result.day)
                    // Both diffs and selectedDay come from the same result, so they are applied
                    // together in one callback.
                    days.update(result.days.collection, result.days.diff)
                    reports.update(result.reports.collection, result.reports.diff)
                },
                { dataErrorHandler.handle(it, router::showSystemMessage) }
            )
            .disposeLater()
    }

    /**
     * Example: favorites on days 10 and 12 and a request for day 15 give days [10, 12], reportDate
     * 12, the reports of day 12, and the day-12 entry as currentDay.
     */
    private fun createFavoritesDiffResult(date: Date, list: List<ReportDetails>): FavoritesDiffResult {
        val reportDate = createReportFilterDate(date, list)

        // With no favorites, one placeholder day is shown, with the epoch date and a blank label.
        // reportDate is then the requested date, so currentDay is null unless that date is the
        // epoch.
        val daysList = if (list.isEmpty()) listOf(
            ScheduleDayViewModel(Date(0), "Избранное", "")
        ) else list
            .groupBy { report -> report.periodFrom.dayStart() }
            .map { group -> ScheduleDayViewModel(group.key, "Избранное", group.key.format(DateFormat.D_MMM)) }

        // Reports are matched by equality with dayStart() values, so they appear only when
        // reportDate is exactly a day start. A request for day 11, between favorite days 10 and
        // 12, stays 11 and yields no reports.
        val reportsList = list
            .filter { report -> report.periodFrom.dayStart() == reportDate }
            .map { report ->
                ScheduleReportViewModel(
                    report.id,
                    report.title,
                    report.formatPeriod(),
                    report.periodFrom,
                    report.periodTo,
                    report.speakers.joinToString { it.formatName() },
                    report.isBreak
                ).also { viewModel -> viewModel.isFavorite.set(report.isFavorite) }
            }

        // groupBy makes at most one entry per day, so singleOrNull returns either that entry or
        // null.
        val currentDay = daysList.singleOrNull { it.date == reportDate }

        // Both diffs are computed after observeOnUi, on the UI thread, against the lists as they
        // are when applied. update() must receive the diff and the collection it was computed for.
        val daysDiff = days.calculateDiff(daysList).let { DiffCollectionResult(it, daysList) }
        val reportsDiff = reports.calculateDiff(reportsList).let { DiffCollectionResult(it, reportsList) }
        return FavoritesDiffResult(currentDay, daysDiff, reportsDiff)
    }

    // Keeps the requested day inside the range of days that have favorite reports
    private fun createReportFilterDate(date: Date, list: List<ReportDetails>): Date {
        // The range uses the day start of each report's periodFrom; both bounds are null only for
        // an empty list.
        val maxDate = list.maxByOrNull { it.periodFrom }?.periodFrom?.dayStart()
        val minDate = list.minByOrNull { it.periodFrom }?.periodFrom?.dayStart()
        val reportDate = if (maxDate == null || minDate == null) date else {
            // Example, with favorites on days 10 to 12: a request for 15 gives 12, for 5 gives 10,
            // and for 11 stays 11. When all favorites fall on one day, that day is used whatever
            // was requested.
            if (maxDate == minDate) maxDate else if (date > maxDate) maxDate else if (date < minDate) minDate else date
        }
        return reportDate
    }

    /**
     * Carries the selected day and both diff and collection pairs from the map step to the
     * subscriber.
     */
    inner class FavoritesDiffResult(
        val day: ScheduleDayViewModel?,
        val days: DiffCollectionResult<ScheduleDayViewModel>,
        val reports: DiffCollectionResult<ScheduleReportViewModel>
    )

    companion object {
        /**
         * Days count as the same item when their dates match; equals decides whether the content
         * changed.
         */
        private val dayComparator = object : DiffObservableList.Callback<ScheduleDayViewModel> {
            override fun areItemsTheSame(oldItem: ScheduleDayViewModel, newItem: ScheduleDayViewModel): Boolean {
                return oldItem.date == newItem.date
            }

            override fun areContentsTheSame(oldItem: ScheduleDayViewModel, newItem: ScheduleDayViewModel): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Reports count as the same item when their ids match; equals decides whether the row's
         * content changed.
         */
        private val reportComparator = object : DiffObservableList.Callback<ScheduleReportViewModel> {
            override fun areItemsTheSame(oldItem: ScheduleReportViewModel, newItem: ScheduleReportViewModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ScheduleReportViewModel, newItem: ScheduleReportViewModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}

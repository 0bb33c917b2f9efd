/*
 * Drives the schedule screen: it loads sections through SectionInteractor, turns them into day
 * tabs, section pages and report rows, and publishes them through data-binding fields and diffing
 * lists. Each load continues on the UI thread after observeOnUi. There, createScheduleDiffResult
 * clamps the requested day into the available dates, builds view models and diffs them against the
 * current lists, and loadSchedule then applies the result. A one-second timer feeds currentTime,
 * and a favorites stream patches report rows in place. Construction starts the timer and the
 * observers before the first cache-backed loads, and every subscription is handed to disposeLater.
 */
package ru.brirolor.meetup.presentation.schedule

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import ru.brirolor.meetup.entity.Report
import ru.brirolor.meetup.extensions.DateFormat
import ru.brirolor.meetup.extensions.format
import ru.brirolor.meetup.extensions.formatName
import ru.brirolor.meetup.extensions.formatPeriod
import ru.brirolor.meetup.extensions.mutateAsUtc
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.extensions.subscribeOnIo
import ru.brirolor.meetup.interactor.conference.ConferenceInteractor
import ru.brirolor.meetup.interactor.date.DateInteractor
import ru.brirolor.meetup.interactor.report.ReportDetails
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.section.SectionDetails
import ru.brirolor.meetup.interactor.section.SectionInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffObservableCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ScheduleViewModel(
    private val router: Router,
    private val dateInteractor: DateInteractor,
    private val dataErrorHandler: DataErrorHandler,
    private val reportInteractor: ReportInteractor,
    private val sectionInteractor: SectionInteractor,
    private val conferenceInteractor: ConferenceInteractor
) : BaseViewModel() {
    val isLoading = ObservableBoolean()
    /**
     * Days are matched by date and sections by id through the companion callbacks, so equal keys
     * with changed contents are diffed as a change, not as a removal plus an insertion.
     */
    val days = DiffObservableList<ScheduleDayViewModel>(dayComparator)
    val sections = DiffObservableList<ScheduleSectionViewModel>(sectionComparator)

    /**
     * Each page title is the title of its section view model.
     */
    val pageTitles = BindingViewPagerAdapter.PageTitles<ScheduleSectionViewModel> { _, item -> item.title }
    val currentTime = ObservableField<Date>()
    val selectedDay = ObservableField<ScheduleDayViewModel>()

    /**
     * Hold the hashCode of the list last applied to days and sections; starting at 0 means the
     * first result is applied unless its own list hash is 0.
     */
    private val daysChecksum = AtomicInteger(0)
    private val sectionsChecksum = AtomicInteger(0)

    init {
        initTimer()
        initObservers()

        // The first load reads the cache for the current day, while refreshSchedule later forces
        // Remote.
        loadSchedule(dateInteractor.getCurrentDay(), DataFetchStrategy.Cache)
        loadConference(DataFetchStrategy.Cache)
    }

    fun refreshSchedule() {
        // Keeps the day the user is on, and falls back to today when nothing has been selected
        // yet.
        val day = selectedDay.get()?.date ?: dateInteractor.getCurrentDay()
        loadSchedule(day, DataFetchStrategy.Remote)
        loadConference(DataFetchStrategy.Remote)
    }

    fun toggleFavorite(report: ScheduleReportViewModel) {
        reportInteractor.toggleReportFavorite(report.id)
            .observeOnUi()
            .subscribe({
                // The flag is taken from the returned report, so the row shows the stored state
                // rather than a local flip.
                report.isFavorite.set(it.isFavorite)
            }, Timber::e)
            .disposeLater()
    }

    fun selectScheduleDay(dayViewModel: ScheduleDayViewModel) {
        // Tapping the already selected day does nothing; another day reloads from Local, and
        // clamping may still settle on a different date.
        if (dayViewModel != selectedDay.get()) {
            loadSchedule(dayViewModel.date, DataFetchStrategy.Local)
        }
    }

    fun navigateReportDetails(report: ScheduleReportViewModel) {
        router.navigateTo("report-details", report.id)
    }

    fun navigateReportQuestions(report: ScheduleReportViewModel) {
        router.navigateTo("report-questions", report.id)
    }

    private fun initTimer() {
        // Emits immediately and then every second; each tick reads the current date from
        // DateInteractor, passed through mutateAsUtc, into currentTime.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .map {
                dateInteractor.getCurrentDate()
                    .mutateAsUtc()
            }
            .subscribe({ currentTime.set(it) }, Timber::e)
            .disposeLater()
    }

    private fun initObservers() {
        // Favorite changes made anywhere are pushed into the loaded report rows by
        // updateReportViewModelsFavorite.
        reportInteractor.observeReportFavorites()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(this::updateReportViewModelsFavorite, Timber::e)
            .disposeLater()
    }

    private fun loadSchedule(targetDay: Date, strategy: DataFetchStrategy) {
        // isLoading is set on subscribe and cleared after the stream terminates, whether it
        // succeeds or fails.
        sectionInteractor.getSections(strategy)
            .observeOnUi()
            .map { createScheduleDiffResult(targetDay, it) }
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({ result ->
                selectedDay.set(result.day)

                // Lists are only updated when their content checksum changes
                if (daysChecksum.getAndSet(result.days.collectionChecksum) != result.days.collectionChecksum) {
                    // getAndSet stores the new hash and returns the previous one, so the
                    // comparison and the update of the stored value happen in one step.
                    days.update(result.days.collection, result.days.diff)
                }
                if (sectionsChecksum.getAndSet(result.sections.collectionChecksum) != result.sections.collectionChecksum) {
                    sections.update(result.sections.collection, result.sections.diff)
                }
            }, {
                // Errors go to DataErrorHandler, with the router's system-message display as the
                // output.
                dataErrorHandler.handle(it, router::showSystemMessage)
            })
            .disposeLater()
    }

    private fun loadConference(strategy: DataFetchStrategy) {
        conferenceInteractor.getConferences(strategy)
            .observeOnUi()
            .subscribe({
            }, {
                dataErrorHandler.handle(it)
            })
            .disposeLater()
    }

    /**
     * The clamped date picks both the selected tab and the sections shown, while the day tabs
     * always cover every date present in the data.
     */
    private fun createScheduleDiffResult(date: Date, sections: List<SectionDetails>): ScheduleDiffResult {
        val filterDate = createSectionFilterDate(date, sections)
        val dayViewModels = createScheduleDayViewModels(sections)
        val sectionViewModels = createScheduleSectionViewModels(sections, filterDate)

        // Dates are grouped by equality, so at most one tab matches, and the result is null when
        // none does, for example with an empty section list.
        val selectedDay = dayViewModels
            .singleOrNull { it.date == filterDate }
        // Diffs are computed after observeOnUi, on the UI thread, against what the lists hold when
        // they are applied.
        val daysDiffResult = days.calculateDiff(dayViewModels)
            .let { DiffObservableCollectionResult(it, dayViewModels, dayViewModels.hashCode()) }
        val sectionsDiffResult = this.sections.calculateDiff(sectionViewModels)
            .let { DiffObservableCollectionResult(it, sectionViewModels, sectionViewModels.hashCode()) }

        return ScheduleDiffResult(selectedDay, daysDiffResult, sectionsDiffResult)
    }

    // Clamps the target day into the range of the section dates
    private fun createSectionFilterDate(targetDay: Date, sections: List<SectionDetails>): Date {
        // With section dates 10 and 12, a target of 9 gives 10 and 13 gives 12. A target of 11
        // passes through unchanged even when no section has that date. When every section shares
        // one date, that date is used.
        val filterDate = run {
            val maxDate = sections.maxByOrNull { it.date }?.date
            val minDate = sections.minByOrNull { it.date }?.date
            if (maxDate == null || minDate == null) {
                return@run targetDay
            }
            if (maxDate == minDate || targetDay > maxDate) {
                return@run maxDate
            }
            if (targetDay < minDate) {
                return@run minDate
            }
            return@run targetDay
        }

        return filterDate
    }

    private fun createScheduleDayViewModels(sections: List<SectionDetails>): List<ScheduleDayViewModel> {
        // There is one tab per distinct section date, sorted ascending. Every tab gets the same
        // fixed title string, plus its date in D_MMM format.
        return sections.groupBy { it.date }
            .map { (day) ->
                ScheduleDayViewModel(
                    day,
                    "\u041f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0430",
                    day.format(DateFormat.D_MMM)
                )
            }
            .sortedBy { it.date }
    }

    private fun createScheduleSectionViewModels(sections: List<SectionDetails>, filterDate: Date): List<ScheduleSectionViewModel> {
        // Sections on the filter date that share a title merge into one page, whose id, date and
        // position come from the first of them. Pages are ordered by position.
        return sections.filter { it.date == filterDate }
            .groupBy { it.title }
            .map { (title, sections) ->
                val section = sections.first()
                ScheduleSectionViewModel(
                    section.id,
                    section.date,
                    title,
                    section.position,
                    sections.createReportViewModels()
                )
            }
            .sortedBy { it.position }
    }

    private fun List<SectionDetails>.createReportViewModels(): List<ScheduleReportViewModel> {
        // Reports from the merged sections are de-duplicated by id, keeping the first occurrence,
        // then ordered by start time, end time and title.
        return this.asSequence()
            .flatMap { it.reports.asSequence() }
            .distinctBy { it.id }
            .sortedWith(compareBy(ReportDetails::periodFrom, ReportDetails::periodTo, ReportDetails::title))
            .map {
                ScheduleReportViewModel(
                    it.id,
                    it.title,
                    it.formatPeriod(),
                    it.periodFrom,
                    it.periodTo,
                    it.speakers.joinToString { speaker -> speaker.formatName() },
                    it.isBreak
                ).apply {
                    // Favorite state is set after construction from the report details.
                    isFavorite.set(it.isFavorite)
                }
            }
            .toList()
    }

    private fun updateReportViewModelsFavorite(report: Report) {
        // Only rows in the currently loaded sections change; a report that is not shown is ignored
        // until a later load rebuilds it from the data.
        sections.asSequence()
            .flatMap { it.reports.asSequence() }
            .filter { it.id == report.id }
            .forEach {
                it.isFavorite.set(report.isFavorite)
            }
    }

    companion object {
        /**
         * Two day items are the same when their dates match, and their contents are compared by
         * equals.
         */
        private val dayComparator = object : DiffObservableList.Callback<ScheduleDayViewModel> {
            override fun areItemsTheSame(oldItem: ScheduleDayViewModel, newItem: ScheduleDayViewModel): Boolean {
                return oldItem.date == newItem.date
            }

            override fun areContentsTheSame(oldItem: ScheduleDayViewModel, newItem: ScheduleDayViewModel): Boolean {
                return oldItem == newItem
            }
        }

        private val sectionComparator = object : DiffObservableList.Callback<ScheduleSectionViewModel> {
            // Two section items are the same when their ids match, and their contents are compared
            // by equals.
            override fun areItemsTheSame(oldItem: ScheduleSectionViewModel, newItem: ScheduleSectionViewModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ScheduleSectionViewModel, newItem: ScheduleSectionViewModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Carries the new selection and both prepared diffs from map to the subscriber.
     */
    inner class ScheduleDiffResult(
        val day: ScheduleDayViewModel?,
        val days: DiffObservableCollectionResult<ScheduleDayViewModel>,
        val sections: DiffObservableCollectionResult<ScheduleSectionViewModel>
    )
}

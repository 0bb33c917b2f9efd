/*
 * Drives one report's question screen: it merges a fixed header with a diffed list of question
 * rows, loads questions from cache at construction and from remote on refresh, and keeps them
 * current from live streams. Loaded lists and live questions both become rows sorted or appended
 * against the current list. A diff is computed for each result, and it is applied only when a
 * checksum of the rows has changed. Every OPEN websocket state triggers a join of the report's
 * voting. Vote events edit matching rows in place, while sending and liking report failures
 * through the error handler and the router's system messages.
 */
package ru.brirolor.meetup.presentation.report

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.neovisionaries.ws.client.WebSocketState
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import ru.brirolor.meetup.entity.ReportQuestion
import ru.brirolor.meetup.extensions.DateFormat
import ru.brirolor.meetup.extensions.format
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.report.ReportInteractor
import ru.brirolor.meetup.interactor.report.ReportQuestionInteractor
import ru.brirolor.meetup.interactor.websocket.WebsocketInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffObservableCollectionResult
import ru.brirolor.meetup.presentation.common.MutableLiveField
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

class ReportQuestionsViewModel(
    private val reportId: String,
    private val router: Router,
    private val dataErrorHandler: DataErrorHandler,
    private val reportInteractor: ReportInteractor,
    private val websocketInteractor: WebsocketInteractor,
    private val reportQuestionInteractor: ReportQuestionInteractor
) : BaseViewModel() {

    companion object {
        /**
         * Items are matched by id, and an item counts as unchanged only when it equals the new
         * one and has the same like state, which equals leaves out.
         */
        private val comparator = object : DiffObservableList.Callback<ReportQuestionItemViewModel> {
            override fun areItemsTheSame(oldItem: ReportQuestionItemViewModel, newItem: ReportQuestionItemViewModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ReportQuestionItemViewModel, newItem: ReportQuestionItemViewModel) =
                oldItem == newItem && oldItem.isLiked.get() == newItem.isLiked.get() &&
                    oldItem.likeCount.get() == newItem.likeCount.get()
        }
    }

    /**
     * Exposed through isLoading(). It is true from the moment a load subscribes until that load
     * ends.
     */
    private val isLoading = ObservableBoolean()

    /**
     * Text of the question being typed. sendQuestion reads it and clears it only after a
     * successful send.
     */
    val userQuestion = ObservableField<String>()
    /**
     * The bound list: the header item first, then every row of questionList, joined once in
     * initContent.
     */
    val questions = MergeObservableList<ReportQuestionEntityViewModel>()

    /**
     * Receives every websocket state event, including states that the OPEN filter drops.
     */
    val connectionState = MutableLiveField<WebSocketState>()

    private val questionList = DiffObservableList<ReportQuestionItemViewModel>(comparator)
    /**
     * Holds the checksum of the rows last applied. The load path and the live path both swap it
     * with getAndSet, so a result identical to the last one is dropped.
     */
    private val questionsChecksum = AtomicInteger(0)

    /**
     * Runs once at construction. The header and list are merged before any rows arrive, the socket
     * is connected, the streams are subscribed, and only then does the cache load start.
     */
    init {
        initContent()
        initWebsocket()
        initObservers()
        loadQuestions(DataFetchStrategy.Cache)
    }

    fun isLoading() = isLoading

    /**
     * Follows the same path as the initial load with Remote data, so the loading flag toggles and
     * the list changes only if the checksum differs.
     */
    fun refreshQuestions() = loadQuestions(DataFetchStrategy.Remote)

    fun sendQuestion() {
        // orEmpty turns a null field into an empty string, so null or blank input returns without
        // sending a request.
        val question = userQuestion.get().orEmpty().trim()
        if (question.isEmpty()) return

        reportQuestionInteractor.sendReportQuestion(reportId, question)
            .observeOnUi()
            .subscribe(
                { userQuestion.set("") },
                { dataErrorHandler.handleReportQuestionSend(it, router::showSystemMessage) }
            )
            .disposeLater()
    }

    /**
     * Updates optimistically. For example, a liked row with 3 likes shows unliked with 2 as soon
     * as the request subscribes, and an error restores liked with 3.
     */
    fun toggleQuestionLike(item: ReportQuestionItemViewModel) {
        // Flips the like state locally; applied on subscribe and again on error to revert it
        val toggleItemHandler = { it: ReportQuestionItemViewModel ->
            val isLiked = !it.isLiked.get()
            val likeCount = it.likeCount.get()

            it.isLiked.set(isLiked)
            it.likeCount.set(max(0, likeCount + if (isLiked) 1 else -1))
        }

        // Success adds nothing further. Only the error path reverts the row and reports the
        // failure.
        reportQuestionInteractor.sendReportQuestionVote(reportId, item.id)
            .observeOnUi()
            .doOnError { toggleItemHandler(item) }
            .doOnSubscribe { toggleItemHandler(item) }
            .subscribe({}, { dataErrorHandler.handleReportQuestionVote(it, router::showSystemMessage) })
            .disposeLater()
    }

    private fun initContent() {
        // Inserted first so the header stays above every question row.
        questions.insertItem(ReportQuestionHeaderViewModel())
        questions.insertList(questionList)
    }

    private fun initWebsocket() = websocketInteractor.connect()

    private fun initObservers() {
        initWebsocketStateObserver()
        initReportQuestionsObserver()
        initReportQuestionVotesObserver()
    }

    /**
     * Because each OPEN state starts a new join, reaching OPEN again joins the voting again.
     */
    private fun initWebsocketStateObserver() {
        websocketInteractor.observeStateEvents()
            .doOnNext { connectionState.postValue(it.state) }
            .filter { it.state == WebSocketState.OPEN }
            // A failed join is logged and the states go on to the next OPEN.
            .flatMapCompletable { reportInteractor.joinReportVoting(reportId).doOnError { Timber.e(it) }.onErrorComplete() }
            .subscribe({}, { Timber.e(it) })
            .disposeLater()
    }

    private fun initReportQuestionsObserver() {
        // Each incoming question goes through the single-question overload, so it is appended to
        // the current list. The diff is computed after switching to the UI thread.
        reportQuestionInteractor.observeReportQuestions()
            .observeOnUi()
            .map(::createCollectionDiffResult)
            .subscribe(
                {
                    // Only update the list when its content has actually changed
                    if (questionsChecksum.getAndSet(it.collectionChecksum) != it.collectionChecksum) {
                        questionList.update(it.collection, it.diff)
                    }
                },
                { Timber.e(it) }
            )
            .disposeLater()
    }

    private fun initReportQuestionVotesObserver() {
        // There are two separate streams: one carries like counts and the other the user's own
        // like flag. Each only edits rows already in questionList.
        reportQuestionInteractor.observeReportQuestionVotes()
            .observeOnUi()
            .subscribe({ handleReportQuestionVote(it) }, { Timber.e(it) })
            .disposeLater()

        reportQuestionInteractor.observeReportQuestionUserVotes()
            .observeOnUi()
            .subscribe({ handleReportQuestionUserVote(it) }, { Timber.e(it) })
            .disposeLater()
    }

    /**
     * doAfterTerminate clears the flag after both success and error. Errors go to the generic
     * handler, not just the log.
     */
    private fun loadQuestions(strategy: DataFetchStrategy) {
        reportQuestionInteractor.getReportQuestions(reportId, strategy)
            .observeOnUi()
            .map(::createCollectionDiffResult)
            .doOnSubscribe { isLoading().set(true) }
            .doAfterTerminate { isLoading().set(false) }
            .subscribe(
                {
                    // getAndSet stores the new checksum in every case, but the list is updated
                    // only when it differs from the previous one.
                    if (questionsChecksum.getAndSet(it.collectionChecksum) != it.collectionChecksum) {
                        questionList.update(it.collection, it.diff)
                    }
                },
                { dataErrorHandler.handle(it, router::showSystemMessage) }
            )
            .disposeLater()
    }

    /**
     * Sorts by like count from most to fewest, then by earlier date. For example, likes 5, 2 and 5
     * dated 10:00, 09:00 and 11:00 become 5 at 10:00, 5 at 11:00, then 2 at 09:00. The diff is
     * taken against questionList as it stands now.
     */
    private fun createCollectionDiffResult(list: List<ReportQuestion>): DiffObservableCollectionResult<ReportQuestionItemViewModel> {
        val transformedList = list
            .sortedWith(compareByDescending<ReportQuestion> { it.likeCount }.thenBy { it.date })
            .map { createReportQuestionViewModel(it) }

        val diff = questionList.calculateDiff(transformedList)
        val checksum = transformedList.checksum()
        return DiffObservableCollectionResult(diff, transformedList, checksum)
    }

    /**
     * Adds the new row to the end of a copy of the current rows, with no re-sorting, unlike the
     * list overload.
     */
    private fun createCollectionDiffResult(question: ReportQuestion): DiffObservableCollectionResult<ReportQuestionItemViewModel> {
        val transformedList = createReportQuestionViewModel(question)
            .let { questionList.toMutableList().also { list -> list.add(it) } }

        val diff = questionList.calculateDiff(transformedList)
        val checksum = transformedList.checksum()
        return DiffObservableCollectionResult(diff, transformedList, checksum)
    }

    /** The list's hash with each item's like state, which the items' own hash leaves out. */
    private fun List<ReportQuestionItemViewModel>.checksum() =
        map { Triple(it, it.isLiked.get(), it.likeCount.get()) }.hashCode()

    /**
     * The date is shown as hours and minutes only. The like state is set afterwards because it
     * lives in observable fields, not in constructor parameters.
     */
    private fun createReportQuestionViewModel(question: ReportQuestion) = ReportQuestionItemViewModel(
        id = question.id,
        user = question.user,
        date = question.date.format(DateFormat.HH_MM),
        content = question.content
    ).apply {
        isLiked.set(question.isLiked)
        likeCount.set(question.likeCount)
    }

    /**
     * Takes only likeCount from the event, and ignores a question that has no row. These in-place
     * edits leave questionsChecksum unchanged.
     */
    private fun handleReportQuestionVote(question: ReportQuestion) {
        questionList.filter { it.id == question.id }
            .forEach { it.likeCount.set(question.likeCount) }
    }

    /**
     * Counterpart of the vote handler, copying only the user's own like flag onto matching rows.
     */
    private fun handleReportQuestionUserVote(question: ReportQuestion) {
        questionList.filter { it.id == question.id }
            .forEach { it.isLiked.set(question.isLiked) }
    }
}

/*
 * Holds the questionnaire list state: it fetches questionnaire details through the interactor,
 * maps them to sorted row models, and publishes them to a diffing observable list on the UI thread
 * while toggling isLoading. Loading starts from the cache at construction, and refreshItems
 * fetches remotely. A router result with code 2 triggers a silent local reload; that listener,
 * registered in init, is removed in onCleared. Errors go to the data error handler, which reports
 * through the router's system message.
 */
package ru.brirolor.meetup.presentation.questionnaire

import android.databinding.ObservableBoolean

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireDetails
import ru.brirolor.meetup.interactor.questionnaire.QuestionnaireInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

class QuestionnaireListViewModel(
    private val router: Router,
    private val dataErrorHandler: DataErrorHandler,
    private val questionnaireInteractor: QuestionnaireInteractor
) : BaseViewModel() {

    companion object {
        /**
         * Rows are matched by id, and a matched row is redrawn only when any of its four fields
         * differs, since data-class equality compares them all.
         */
        private val comparator = object : DiffObservableList.Callback<QuestionnaireListItemViewModel> {
            override fun areItemsTheSame(oldItem: QuestionnaireListItemViewModel, newItem: QuestionnaireListItemViewModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: QuestionnaireListItemViewModel, newItem: QuestionnaireListItemViewModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    val isLoading = ObservableBoolean()
    val items = DiffObservableList<QuestionnaireListItemViewModel>(comparator)

    init {
        // The first load comes from the cache with the spinner shown, before any router result can
        // arrive.
        loadItems(strategy = DataFetchStrategy.Cache, showIndicator = true)
        registerRouterListener()
    }

    override fun onCleared() {
        super.onCleared()

        unregisterRouterListener()
    }

    fun refreshItems() = loadItems(strategy = DataFetchStrategy.Remote, showIndicator = true)

    fun navigateBack() = router.exitWithResult(1, null)

    fun navigateQuestion(item: QuestionnaireListItemViewModel) {
        // Opens the question screen by its route key, passing the row id as data.
        router.navigateTo("questionnaire-question", item.id)

    }

    private fun loadItems(strategy: DataFetchStrategy, showIndicator: Boolean) {
        // The diff is computed inside map, before observeOnUi, so it runs on whatever thread the
        // interactor emits on; only items.update runs on the UI thread.
        val disposable = questionnaireInteractor
            .getQuestionnaireDetails(strategy)
            .map(this::createCollectionDiffResult)
            .observeOnUi()
            .doOnSubscribe {
                // The router-triggered local reload passes false, so a silent refresh never shows
                // the spinner.
                if (showIndicator) {
                    isLoading.set(true)
                }
            }
            .doAfterTerminate {
                // Clears the flag after either success or error, so a failed load does not leave
                // the spinner running.
                if (showIndicator) {
                    isLoading.set(false)
                }
            }
            .subscribe({ result ->
                items.update(result.collection, result.diff)
            }, { exception ->
                dataErrorHandler.handle(exception, router::showSystemMessage)
            })

        // The subscription is handed to the base class so it can be disposed along with the view
        // model.
        disposeLater(disposable)
    }

    /**
     * For example, details at positions 3 and 1 become rows in the order 1, 3, and a detail with
     * an empty answer gets placeholder text and isAnswered false.
     */
    private fun createCollectionDiffResult(items: List<QuestionnaireDetails>): DiffCollectionResult<QuestionnaireListItemViewModel> {
        val collection = items
            .sortedBy { it.position }
            .map { item ->
                QuestionnaireListItemViewModel(
                    id = item.id,
                    title = item.title,
                    answer = if (item.answer.isEmpty()) "Ответа пока нет" else item.answer,
                    isAnswered = item.answer.isNotEmpty()
                )
            }
        // `this.items` is required because the parameter named items shadows the property. The
        // diff is taken against the list as it is now.
        val diff = this.items.calculateDiff(collection)
        return DiffCollectionResult(diff, collection)
    }

    private fun registerRouterListener() {
        // Result code 2 reloads from local data without the indicator.
        router.setResultListener(2) {
            loadItems(strategy = DataFetchStrategy.Local, showIndicator = false)
        }
    }

    private fun unregisterRouterListener() = router.removeResultListener(2)
}

/*
 * Loads the news list through NewsInteractor with a given fetch strategy. Each News becomes a
 * NewsListItemViewModel, and the items are sorted newest first. A diff against the current list is
 * computed before the result is moved to the UI thread. The diff and items are applied together to
 * the bound list, while isLoading tracks the request. Errors go to DataErrorHandler, which reports
 * them through router system messages.
 */
package ru.brirolor.meetup.presentation.news

import android.databinding.ObservableBoolean
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import ru.brirolor.meetup.entity.News
import ru.brirolor.meetup.extensions.formatDate
import ru.brirolor.meetup.extensions.observeOnUi
import ru.brirolor.meetup.interactor.news.NewsInteractor
import ru.brirolor.meetup.presentation.base.BaseViewModel
import ru.brirolor.meetup.presentation.common.DataErrorHandler
import ru.brirolor.meetup.presentation.common.DiffCollectionResult
import ru.brirolor.meetup.repository.parameters.DataFetchStrategy
import ru.terrakok.cicerone.Router

/**
 * Вью модель списка новостей
 */
class NewsListViewModel(
    private val router: Router,
    private val newsInteractor: NewsInteractor,
    private val dataErrorHandler: DataErrorHandler
) : BaseViewModel() {

    /**
     * Set to true when the request is subscribed and back to false after it ends, whether it
     * succeeds or fails.
     */
    val isLoading = ObservableBoolean()
    /**
     * Uses the companion callback, so rows are matched by id and treated as changed when they are
     * not equal.
     */
    val news = DiffObservableList<NewsListItemViewModel>(callback)

    private fun createCollectionDiffResult(
        list: List<News>
    ): DiffCollectionResult<NewsListItemViewModel> {
        // Sorting descending by date puts the latest news first, whatever order the interactor
        // returns.
        val items = list.sortedByDescending { it.date }
            .map { NewsListItemViewModel(it.id, it.formatDate(), it.title, it.content) }

        // Compared against the list as it is now, so the result only fits if news is not changed
        // before update runs.
        val diff = news.calculateDiff(items)

        // Keeps the diff together with the exact items it was computed for, because update needs
        // both.
        return DiffCollectionResult(diff, items)
    }

    fun loadNews(strategy: DataFetchStrategy) {
        newsInteractor.getNews(strategy)
            .map(this::createCollectionDiffResult)
            .observeOnUi()
            .doOnSubscribe { isLoading.set(true) }
            .doAfterTerminate { isLoading.set(false) }
            .subscribe({ news.update(it.collection, it.diff) }, {
                // The handler gets the error and a way to show a message through the router.
                dataErrorHandler.handle(it, router::showSystemMessage)
            })
            .disposeLater()
    }

    /**
     * A refresh always asks the remote source, whatever strategy the first load used.
     */
    fun refreshNews() = loadNews(DataFetchStrategy.Remote)

    companion object {

        private val callback = object : DiffObservableList.Callback<NewsListItemViewModel> {

            override fun areItemsTheSame(
                oldItem: NewsListItemViewModel,
                newItem: NewsListItemViewModel
            ): Boolean {
                // Matching by id lets an edited article show as a changed row rather than a
                // removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NewsListItemViewModel,
                newItem: NewsListItemViewModel
            ): Boolean {
                // Relies on whatever equals NewsListItemViewModel defines.
                return oldItem == newItem
            }
        }
    }
}
